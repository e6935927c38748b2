/*
 * Supplies QRCodeView's decoding step. Each frame is wrapped as a luminance source, binarised and
 * passed to one MultiFormatReader that is configured once in the constructor. processData runs on
 * QRCodeView's single worker thread, so the shared reader handles one frame at a time.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner for QR codes, decoded with ZXing from the luminance plane of each preview frame.
 */
public class CutstomZXingView extends QRCodeView {
    private final MultiFormatReader mReader = new MultiFormatReader();

    public CutstomZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hints limit decoding to QR codes, make the reader spend more effort on each frame,
        // and read byte-mode text as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        // The whole frame is used with no crop. The luminance source reads the first width *
        // height bytes, which in NV21 are the Y plane.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs on success and on failure, so each frame starts from a cleared reader state.
            mReader.reset();
        }
    }
}
