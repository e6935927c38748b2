/* Stand-in for PictureSelector (com.luck.picture.lib): the gallery: a grid of the device's pictures
 * and/or videos, newest first, to choose from (and, when asked, a camera tile); returns the chosen
 * media as LocalMedia. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_THEME = "themeStyleId";
    static final String EXTRA_SPAN_COUNT = "imageSpanCount";
    static final String EXTRA_MAX_SELECT = "maxSelectNum";
    static final String EXTRA_SELECTION_MODE = "selectionMode";
    static final String EXTRA_PREVIEW_VIDEO = "previewVideo";
    static final String EXTRA_CAMERA = "isCamera";
    static final String EXTRA_CLICK_SOUND = "openClickSound";
    static final String EXTRA_VIDEO_QUALITY = "videoQuality";
    static final String EXTRA_VIDEO_MAX_SECOND = "videoMaxSecond";
    private static final int REQUEST_CAMERA = 909;

    private int mimeType;
    private int maxSelectNum;
    private int selectionMode;
    private boolean previewVideo;
    private boolean camera;
    private boolean clickSound;
    private int videoQuality;
    private int videoMaxSecond;
    private final ArrayList<LocalMedia> media = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private File cameraFile;
    private TextView doneView;
    private GalleryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        maxSelectNum = Math.max(1, intent.getIntExtra(EXTRA_MAX_SELECT, 9));
        selectionMode = intent.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
        previewVideo = intent.getBooleanExtra(EXTRA_PREVIEW_VIDEO, false);
        camera = intent.getBooleanExtra(EXTRA_CAMERA, true);
        clickSound = intent.getBooleanExtra(EXTRA_CLICK_SOUND, false);
        videoQuality = intent.getIntExtra(EXTRA_VIDEO_QUALITY, 1);
        videoMaxSecond = intent.getIntExtra(EXTRA_VIDEO_MAX_SECOND, 0);
        int spanCount = Math.max(1, intent.getIntExtra(EXTRA_SPAN_COUNT, 4));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xff393a3e);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("Cancel");
        cancel.setOnClickListener(v -> finish());
        doneView = barText("");
        doneView.setOnClickListener(v -> returnSelection());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneView);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, spanCount));
        adapter = new GalleryAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadMedia();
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

    private void loadMedia() {
        // Everything matching is listed in one grid, newest first, with no album folders to switch
        // between, unlike PictureSelector's gallery, which offers a list of folders.
        media.clear();
        String selection;
        if (mimeType == PictureMimeType.ofImage()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (mimeType == PictureMimeType.ofVideo()) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Video.VideoColumns.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                boolean video = cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                long duration = cursor.isNull(3) ? 0 : cursor.getLong(3);
                if (video && videoMaxSecond > 0 && duration > videoMaxSecond * 1000L) {
                    continue;
                }
                LocalMedia item = new LocalMedia();
                item.setPath(path);
                item.setPictureType(cursor.getString(1));
                item.setMimeType(video ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE);
                item.setDuration(duration);
                media.add(item);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read the gallery", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        doneView.setText(String.format(Locale.US, "Done(%d/%d)", selected.size(), maxSelectNum));
        doneView.setEnabled(!selected.isEmpty());
        doneView.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private void returnSelection() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(selected)));
        finish();
    }

    private void onItemClicked(LocalMedia item) {
        if (selectionMode == PictureConfig.SINGLE) {
            selected.clear();
            selected.add(item);
            returnSelection();
            return;
        }
        int index = selected.indexOf(item);
        if (index >= 0) {
            selected.remove(index);
            item.setChecked(false);
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, "You can choose at most " + maxSelectNum, Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
            item.setChecked(true);
        }
        for (int i = 0; i < selected.size(); i++) {
            selected.get(i).setNum(i + 1);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private Uri shareUri(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    private void playVideo(LocalMedia item) {
        Intent play = new Intent(Intent.ACTION_VIEW).setDataAndType(shareUri(new File(item.getPath())), "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(play);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No video player", Toast.LENGTH_SHORT).show();
        }
    }

    /** Takes a video when only videos are listed, else a photo. */
    private void openCamera() {
        boolean video = mimeType == PictureMimeType.ofVideo();
        File dir = getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            Toast.makeText(this, "No storage for the camera", Toast.LENGTH_SHORT).show();
            return;
        }
        cameraFile = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, shareUri(cameraFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
            if (videoMaxSecond > 0) {
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoMaxSecond);
            }
        }
        try {
            startActivityForResult(capture, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        if (resultCode == RESULT_OK && cameraFile.length() > 0) {
            LocalMedia item = new LocalMedia();
            item.setPath(cameraFile.getAbsolutePath());
            boolean video = mimeType == PictureMimeType.ofVideo();
            item.setMimeType(video ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE);
            item.setPictureType(video ? "video/mp4" : "image/jpeg");
            media.add(0, item);
            onItemClicked(item);
        } else {
            cameraFile.delete();
        }
        cameraFile = null;
    }

    private class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int cameraTiles() {
            return camera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return media.size() + cameraTiles();
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraTiles() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            FrameLayout tile = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            int gap = (int) density;
            tile.setPadding(gap, gap, gap, gap);
            // Only the system touch sound is switched here, unlike PictureSelector, which plays
            // its own click sound when this is on.
            tile.setSoundEffectsEnabled(clickSound);
            if (viewType == 1) {
                TextView text = new TextView(context);
                text.setText(mimeType == PictureMimeType.ofVideo() ? "Record" : "Camera");
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(0xff555555);
                tile.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tile.setOnClickListener(v -> openCamera());
            } else {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xffdddddd);
                tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView duration = new TextView(context);
                duration.setTextColor(Color.WHITE);
                duration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tile.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
                TextView check = new TextView(context);
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                int size = (int) (22 * density);
                tile.addView(check, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                return;
            }
            LocalMedia item = media.get(position - cameraTiles());
            FrameLayout tile = (FrameLayout) holder.itemView;
            Glide.with(PictureSelectorActivity.this).load(new File(item.getPath())).into((ImageView) tile.getChildAt(0));
            TextView duration = (TextView) tile.getChildAt(1);
            boolean video = item.getMimeType() == PictureConfig.TYPE_VIDEO;
            long seconds = item.getDuration() / 1000;
            duration.setText(video ? String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60) : "");
            int index = selected.indexOf(item);
            TextView check = (TextView) tile.getChildAt(2);
            check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            check.setBackgroundColor(index >= 0 ? 0xff4cae4c : 0x66000000);
            tile.setOnClickListener(v -> onItemClicked(item));
            tile.setOnLongClickListener(video && previewVideo ? v -> {
                playVideo(item);
                return true;
            } : null);
        }
    }
}
