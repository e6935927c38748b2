/* Stand-in for the Places SDK for Android (com.google.android.libraries.places): a search box;
 * the typed text is looked up when the search key is pressed (see DevicePlaces) and the place found
 * goes to the listener. */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.DevicePlaces;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<Place.Field> placeFields = new ArrayList<>(Arrays.asList(Place.Field.values()));
    private PlaceSelectionListener listener;

    /** The fields the selected place carries. */
    public AutocompleteSupportFragment setPlaceFields(@NonNull List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public void setOnPlaceSelectedListener(@NonNull PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare text box with no suggestion list, whereas the real widget opens an autocomplete
        // screen that offers predictions as the user types.
        EditText input = new EditText(inflater.getContext());
        input.setHint("Search");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((view, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search(view.getText().toString().trim());
                return true;
            }
            return false;
        });
        return input;
    }

    private void search(String query) {
        if (query.isEmpty() || listener == null) {
            return;
        }
        final android.content.Context context = requireContext().getApplicationContext();
        final List<Place.Field> fields = placeFields;
        new Thread(() -> {
            Place place = null;
            Status error = null;
            try {
                DevicePlaces.Found found = DevicePlaces.search(context, query);
                if (found == null) {
                    error = new Status(CommonStatusCodes.ERROR, "No place found for " + query);
                } else {
                    place = new Place(fields, found.name, found.address, found.latLng);
                }
            } catch (ApiException e) {
                error = new Status(e.getStatusCode(), e.getMessage());
            }
            final Place selected = place;
            final Status status = error;
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (selected != null) {
                    listener.onPlaceSelected(selected);
                } else {
                    listener.onError(status);
                }
            });
        }, "places-autocomplete").start();
    }
}
