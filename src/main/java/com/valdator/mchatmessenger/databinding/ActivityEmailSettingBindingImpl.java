/*
 * Connects an EmailVerificationData to the email setting screen, with an email field, a
 * verification-code field and a get-code button that counts down. setData registers the data in
 * slot 2, and executeBindings registers its code, email and countDown observables in slots 0, 1
 * and 3, so each change sets its own dirty bit and only the affected views are refreshed. Text
 * typed into the code field is written back to data.code; the email field is bound one way only.
 * The countdown value sets both the button's text and whether it is enabled.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.EmailVerificationData;
import com.valdator.mchatmessenger.widget.TitleLayout;

public class ActivityEmailSettingBindingImpl extends ActivityEmailSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 8 hold views that are looked up by id only and have no expressions bound to them.
    sViewsWithIds.put(R.id.password_login_title, 4);
    sViewsWithIds.put(R.id.psw_line, 5);
    sViewsWithIds.put(R.id.tv_password_again_pre, 6);
    sViewsWithIds.put(R.id.confirm_psw_line, 7);
    sViewsWithIds.put(R.id.confirm, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener etEmailVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the code field's text into data.code, and does nothing when data or data.code is
        // null.
        @Override
        public void onChange() {
            // Inverse of data.code.get()
            //         is data.code.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmailVerificationCode);
            // data.code
            ObservableField<String> dataCode = null;
            // data.code != null
            boolean dataCodeJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            EmailVerificationData data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataCode = data.code;

                dataCodeJavaLangObjectNull = (dataCode) != (null);
                if (dataCodeJavaLangObjectNull) {




                    // set() notifies onChangeDataCode, which sets bit 0x1 and schedules a rebind
                    // of the code field.
                    dataCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };

  public ActivityEmailSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: 0 is the root LinearLayout, 1 to 3 the email field, code field and get-code button,
    // and 4 to 8 the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityEmailSettingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Four registration slots: code, email, the data object and countDown.
    super(bindingComponent, root, 4
        , (TextView) bindings[8]
        , (View) bindings[7]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (TitleLayout) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    this.etEmail.setTag(null);
    this.etEmailVerificationCode.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGetCaptcha.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidate bit; the others are 0x1 code, 0x2 email, 0x4 data and 0x8
        // countDown.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 31 is accepted, as the data; any other id returns false.
    if (31 == variableId) {
      setData((EmailVerificationData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable EmailVerificationData Data) {
    // Moves the slot-2 listener to the new data object so whole-object changes mark bit 0x4.
    updateRegistration(2, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataCode((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeDataEmail((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeData((EmailVerificationData) object, fieldId);
      case 3 :
        return onChangeDataCountDown((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataCode(ObservableField<String> DataCode, int fieldId) {
    // Only fieldId 0 sets the bit; any other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataEmail(ObservableField<String> DataEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeData(EmailVerificationData Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataCountDown(ObservableInt DataCountDown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String tvGetCaptchaAndroidStringSecondSymDataCountDown = null;
    String dataCodeGet = null;
    int dataCountDownGet = 0;
    EmailVerificationData data = mData;
    String dataEmailGet = null;
    boolean dataCountDownInt0 = false;
    boolean dataCountDownFinished = false;
    ObservableInt dataCountDown = null;
    String tvGetCaptchaAndroidStringSecondSymDataCountDownInt0 = null;
    ObservableField<String> dataCode = null;
    ObservableField<String> dataEmail = null;

    // 0x1f matches any of the five bits; the three groups below then narrow it to what changed.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x15 is code, data or invalidate, so an email or countdown tick does not re-read the code.
      if ((dirtyFlags & 0x15L) != 0) {

            if (data != null) {
                // read data.code
                dataCode = data.code;
            }
            // Points slot 0 at the current code field, or clears it when it is null.
            updateRegistration(0, dataCode);


            if (dataCode != null) {
                // read data.code.get()
                dataCodeGet = dataCode.get();
            }
      }
      // 0x16 is email, data or invalidate.
      if ((dirtyFlags & 0x16L) != 0) {

            if (data != null) {
                // read data.email
                dataEmail = data.email;
            }
            updateRegistration(1, dataEmail);


            if (dataEmail != null) {
                // read data.email.get()
                dataEmailGet = dataEmail.get();
            }
      }
      // 0x1c is countDown, data or invalidate.
      if ((dirtyFlags & 0x1cL) != 0) {

            if (data != null) {
                // read data.countDown
                dataCountDown = data.countDown;
            }
            updateRegistration(3, dataCountDown);


            // A null countDown leaves the value at 0, which counts as finished.
            if (dataCountDown != null) {
                // read data.countDown.get()
                dataCountDownGet = dataCountDown.get();
            }


            // read data.countDown.get() > 0
            dataCountDownInt0 = (dataCountDownGet) > (0);
            // read data.countDown.get() <= 0
            dataCountDownFinished = (dataCountDownGet) <= (0);
        // Bit 0x40 marks a positive count and gates building the seconds text below; 0x20 marks
        // zero or less.
        if((dirtyFlags & 0x1cL) != 0) {
            if(dataCountDownInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
      }
    }
    // For a count of 42 the text is "42" followed by the second_sym string.
    if ((dirtyFlags & 0x40L) != 0) {

        // read data.countDown.get()+tvGetCaptcha.getResources().getString(R.string.second_sym)
        tvGetCaptchaAndroidStringSecondSymDataCountDown = ((dataCountDownGet)+(tvGetCaptcha.getResources().getString(R.string.second_sym)));
    }
    // A count of 0 or less shows the af_verification_code string instead of the seconds text.
    if ((dirtyFlags & 0x1cL) != 0) {

        if(dataCountDownInt0) {
            tvGetCaptchaAndroidStringSecondSymDataCountDownInt0 = tvGetCaptchaAndroidStringSecondSymDataCountDown;
        }
        else {
            // read tvGetCaptcha.getResources().getString(R.string.af_verification_code)
            tvGetCaptchaAndroidStringSecondSymDataCountDownInt0 = tvGetCaptcha.getResources().getString(R.string.af_verification_code);
        }
    }

    if ((dirtyFlags & 0x16L) != 0) {

        // One-way only: no watcher copies etEmail's edits back into data.email.
        TextViewBindingAdapter.setText(this.etEmail, dataEmailGet);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        TextViewBindingAdapter.setText(this.etEmailVerificationCode, dataCodeGet);
    }
    // The text watcher is attached only on a full-invalidate pass.
    if ((dirtyFlags & 0x10L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.etEmailVerificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etEmailVerificationCodeandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // The button is enabled only when the count is 0 or less; for example, 5 disables it and
        // shows the seconds text.
        this.tvGetCaptcha.setEnabled(dataCountDownFinished);
        TextViewBindingAdapter.setText(this.tvGetCaptcha, tvGetCaptchaAndroidStringSecondSymDataCountDownInt0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
