/*
 * Data-binding mapper for the library. Every layout query answers null or 0, and BR ids are turned
 * back into names through a table built by reflection over this package's BR class.
 */
package com.valdator.bxlib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the library module. The library declares no data-binding layouts, so it resolves no
 * layout id or tag; it only turns the library's BR ids back into their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that BR does not define.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library depends on no other module with layouts of its own.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Filled on first use from the constants of BR, so the names always match its numbering.
   */
  private static class InnerBrLookup {
    /**
     * Nested holder: the table is built when the JVM first initialises this class, which happens
     * once even under concurrent use.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();
    static {
      for (Field field : BR.class.getFields()) {
        // Only static int fields are taken, which are the BR ids.
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
          try {
            sKeys.put(field.getInt(null), field.getName());
          } catch (IllegalAccessException e) {
            // BR's public fields are read through getFields, so an access failure is not expected
            // and is rethrown unchecked.
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}
