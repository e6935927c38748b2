/* Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): a grid of the device's photos to
 * choose from (and, given a camera folder, a tile that takes a new one); returns the chosen paths. */
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoPickerActivity extends AppCompatActivity {
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final String EXTRA_SELECT_CURRENT_PHOTO = "EXTRA_SELECT_CURRENT_PHOTO";
    /** The request code of the camera started from the camera tile. */
    protected static final int REQUEST_CODE_TAKE_PHOTO = 1;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context, Class<? extends BGAPhotoPickerActivity> pickerClass) {
            intent = new Intent(context, pickerClass);
        }

        /** Where photos taken from the picker are saved; without it there is no camera tile. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Photos shown as already chosen. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Whether thumbnails stop loading while the grid is flung. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        /** With a single choice, tapping a photo chooses it and returns at once. */
        public IntentBuilder selectCurrentPhoto(boolean selectCurrentPhoto) {
            intent.putExtra(EXTRA_SELECT_CURRENT_PHOTO, selectCurrentPhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The chosen photo paths in a picker's (or preview's) result; empty when there are none. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : photos;
    }

    static Intent resultIntent(ArrayList<String> photos) {
        return new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
    }

    private File cameraFileDir;
    private int maxChooseCount;
    private boolean selectCurrentPhoto;
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private File pendingPhoto;
    private TextView doneView;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cameraFileDir = (File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        selectCurrentPhoto = intent.getBooleanExtra(EXTRA_SELECT_CURRENT_PHOTO, false);
        boolean pauseOnScroll = intent.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false);
        ArrayList<String> initial = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (initial != null) {
            selected.addAll(initial);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xff333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = barText("Photos");
        title.setOnClickListener(v -> finish());
        doneView = barText("");
        doneView.setOnClickListener(v -> returnSelection());
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneView);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        if (pauseOnScroll) {
            grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    }
                }
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadPhotos();
        updateDone();
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The device's photos, newest first. */
    private void loadPhotos() {
        photos.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        photos.add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read photos", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        doneView.setText("Done(" + selected.size() + "/" + maxChooseCount + ")");
        doneView.setEnabled(!selected.isEmpty());
        doneView.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private void returnSelection() {
        setResult(RESULT_OK, resultIntent(new ArrayList<>(selected)));
        finish();
    }

    private void onPhotoClicked(String path) {
        if (selectCurrentPhoto && maxChooseCount == 1) {
            selected.clear();
            selected.add(path);
            returnSelection();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "You can choose at most " + maxChooseCount + " photos", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void takePhoto() {
        if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "You can choose at most " + maxChooseCount + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!cameraFileDir.exists() && !cameraFileDir.mkdirs()) {
            Toast.makeText(this, "Cannot save photos to " + cameraFileDir, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        pendingPhoto = new File(cameraFileDir, name);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", pendingPhoto);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(capture, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && pendingPhoto != null) {
            if (resultCode == RESULT_OK && pendingPhoto.exists()) {
                photos.add(0, pendingPhoto.getAbsolutePath());
                selected.add(pendingPhoto.getAbsolutePath());
                if (maxChooseCount == 1) {
                    returnSelection();
                    return;
                }
                adapter.notifyDataSetChanged();
                updateDone();
            } else {
                pendingPhoto.delete();
            }
            pendingPhoto = null;
        }
    }

    private boolean hasCameraTile() {
        return cameraFileDir != null;
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return photos.size() + (hasCameraTile() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return hasCameraTile() && position == 0 ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SquareFrame frame = new SquareFrame(parent.getContext());
            int gap = (int) (1 * getResources().getDisplayMetrics().density);
            frame.setPadding(gap, gap, gap, gap);
            if (viewType == 1) {
                TextView camera = new TextView(parent.getContext());
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xff555555);
                camera.setTextColor(Color.WHITE);
                frame.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frame.setOnClickListener(v -> takePhoto());
            } else {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xffdddddd);
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(parent.getContext());
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                int size = (int) (24 * getResources().getDisplayMetrics().density);
                frame.addView(check, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                return;
            }
            String path = photos.get(position - (hasCameraTile() ? 1 : 0));
            FrameLayout frame = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) frame.getChildAt(0);
            TextView check = (TextView) frame.getChildAt(1);
            Glide.with(BGAPhotoPickerActivity.this).load(new File(path)).into(image);
            int index = selected.indexOf(path);
            check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            check.setBackgroundColor(index >= 0 ? 0xffd9232e : 0x66000000);
            frame.setContentDescription(new File(path).getName());
            frame.setOnClickListener(v -> onPhotoClicked(path));
        }
    }

    /** A tile as tall as it is wide. */
    static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
