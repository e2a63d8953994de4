/*
 * Groups several unrelated callback implementations behind many interfaces: a SHA-256 hasher
 * factory, a KeyFactory lookup, a GIF encoder that writes the drawable's source bytes, a media
 * retriever data-source setter, no-op callbacks, and a measurement value reader. buildImageInfo
 * turns a capture packet into an ImagePacket. It parses EXIF from JPEG frames and, when no
 * JpegRotationQuirk is registered, folds the EXIF rotation into the size, crop rect and transform.
 * Only zza reads mode; the other methods ignore it.
 */
package app.stream;

import capture.CapturePacket;
import capture.CaptureSettings;

import app.util.Exif;
import app.util.ExifState;
import app.util.TransformUtils;

import load.DataEncoder;
import load.LoadOptions;

import crypto.EngineFactory;

import common.LineDividersKt;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.B_2;
import androidx.camera.core.impl.j_2;
import androidx.camera.core.impl.u_2;

import bytes.BufferFiles;

import callback.Callback;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.A_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.measurement.internal.z_2;
import com.google.gson.internal.k_2;
import com.launchdarkly.sdk.android.LDFailure;

import digest.MessageDigestHasher;

import exif.ExifReader;

import factory.InstanceFactory;

import gif.GifImageDrawable;
import gif.GifLoader;

import imageinfo.CaptureImageInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.TreeSet;

import events.EventFilter;

import media.RetrieverInitializer;

import packet.ImagePacket;

import quirk.JpegRotationQuirk;
import quirk.QuirkRegistry;

import tasks.TaskHandler;

public final class MultiPurposeHelper implements RetrieverInitializer, EngineFactory, DataEncoder, z_2, k_2, Callback, InstanceFactory, EventFilter, TaskHandler {
    /**
     * Read only by zza, where values 10 to 17 each pick one stored value and any other value falls
     * through to the default case.
     */
    public final int mode;

    public MultiPurposeHelper(int i) {
        this.mode = i;
    }

    /**
     * A thread without a looper gets null from myLooper, so this returns false there.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns a new hasher over a fresh SHA-256 digest on each call.
     */
    @Override
    public Object create() {
        try {
            // Java platforms are required to provide SHA-256, so a missing algorithm is rethrown
            // unchecked rather than declared.
            return new MessageDigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null provider falls back to the default provider search; either form throws
     * NoSuchAlgorithmException for an unknown algorithm name.
     */
    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Non-JPEG images, and JPEGs when the rotation quirk is registered, pass through with the
     * request's crop, rotation and sensor transform. Other JPEGs get their remaining rotation
     * applied to the size, crop and matrix.
     */
    public Object buildImageInfo(Object obj) {
        try {
            CapturePacket packet = (CapturePacket) obj;
            B_2 image = packet.image;
            Exif exif;
            // 256 is the JPEG image format, and only those frames are parsed for EXIF.
            if (image.A0() == 256) {
                try {
                    ExifState state = Exif.STATE;
                    ByteBuffer buffer = image.m()[0].f();
                    ((Buffer) buffer).rewind();
                    byte[] bytes = new byte[buffer.capacity()];
                    // The bytes are copied so the EXIF reader works on its own array. The plane
                    // buffer is then rewound again, because the copy left its position at the end.
                    buffer.get(bytes);
                    exif = new Exif(new ExifReader(new ByteArrayInputStream(bytes)));
                    ((Buffer) image.m()[0].f()).rewind();
                } catch (IOException e) {
                    // A read failure becomes the camera library's capture exception, so a parse
                    // error fails this packet instead of being ignored.
                    throw new androidx.camera.core.z_2("Failed to extract EXIF data.", e);
                }
            } else {
                exif = null;
            }
            int i;
            // When the quirk is registered, i is 0 and JPEGs take the pass-through path below;
            // when it is absent, i is 1.
            if (((JpegRotationQuirk) QuirkRegistry.QUIRKS.get(JpegRotationQuirk.class)) != null) {
                androidx.camera.core.impl.c_2 rotationOption = u_2.i;
                i = 0;
            } else {
                i = 1;
            }
            CaptureSettings settings = packet.request;
            // This is the pass-through path: the size is the image's own width and height, and the
            // crop and rotation come straight from the request.
            if (i == 0 || image.A0() != 256) {
                Rect rect = settings.cropRect;
                j_2 captureResult = ((CaptureImageInfo) image.c0()).captureResult;
                Size size = new Size(image.b(), image.a());
                if (image.A0() == 256) {
                    // Only JPEGs must have Exif here; for other formats exif stays null and is
                    // stored as null.
                    LineDividersKt.checkNotNull(exif, "JPEG image must have Exif.");
                }
                return new ImagePacket(image, exif, image.A0(), size, rect, settings.rotationDegrees, settings.sensorTransform, captureResult);
            }
            LineDividersKt.checkNotNull(exif, "JPEG image must have exif.");
            Size size = new Size(image.b(), image.a());
            // The rotation still to apply after EXIF. For example, a request of 90 with EXIF 90
            // gives 0, while a request of 0 with EXIF 90 gives -90.
            int rotation = settings.rotationDegrees - exif.getRotation();
            // Normalises into 0..359 before the quarter-turn test. For -90: -90 % 360 is -90, plus
            // 360 is 270, and mod 360 stays 270, so a 1920x1080 image becomes 1080x1920.
            Size rotatedSize = TransformUtils.is90or270(((rotation % 360) + 360) % 360) ? new Size(size.getHeight(), size.getWidth()) : size;
            // Maps the unrotated image rect onto the rotated one by the remaining rotation; the
            // same transform is then applied to the crop rect and appended to the sensor
            // transform.
            Matrix transform = TransformUtils.getRectToRect(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, false);
            RectF rectF = new RectF(settings.cropRect);
            transform.mapRect(rectF);
            // A rotation can leave left > right or top > bottom; sort restores the order so round
            // yields a valid Rect.
            rectF.sort();
            Rect cropRect = new Rect();
            rectF.round(cropRect);
            // The packet records the EXIF rotation, since the remaining request rotation is
            // already folded into the size, crop and matrix.
            int exifRotation = exif.getRotation();
            Matrix matrix = new Matrix(settings.sensorTransform);
            // postConcat applies the rotation after the sensor transform, so the combined matrix
            // maps sensor coordinates to the rotated output.
            matrix.postConcat(transform);
            j_2 captureResult = ((CaptureImageInfo) image.c0()).captureResult;
            image.A0();
            return new ImagePacket(image, exif, image.A0(), rotatedSize, cropRect, exifRotation, matrix, captureResult);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as the same throwable without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(LDFailure failure) {
    }

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The object must be a ParcelFileDescriptor; any other type fails with ClassCastException.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    /**
     * Writes the GIF's original encoded data, not re-encoded frames, to the file. It returns false
     * when the write throws IOException.
     */
    @Override
    public boolean encode(Object obj, File file, LoadOptions options) {
        GifImageDrawable gifDrawable = (GifImageDrawable) ((A_2) obj).get();
        boolean success = false;
        try {
            // The read-only view has its own position, so writing does not move the decoder's
            // shared buffer.
            BufferFiles.writeToFile(((GifLoader) gifDrawable.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            // Level 5 is WARN, so the failure is logged only when that tag allows warnings.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public EncodeStrategy getEncodeStrategy(LoadOptions options) {
        // SOURCE matches encode, which stores the undecoded source bytes.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public boolean test(Object t) {
        // Accepts every item.
        return true;
    }

    @Override
    public Object v() {
        // Returns a new, empty sorted set on each call.
        return new TreeSet();
    }

    @Override
    public Object zza() {
        // Each case fetches a holder object, whose getClass call throws on null, then reads one
        // stored value. The unboxing calls likewise throw if the stored value is null.
        switch (mode) {
            case 10:
                ((F3_2) (C3_2) D3_2.b.get()).getClass();
                Boolean bool = (Boolean) F3_2.a.a();
                bool.booleanValue();
                return bool;
            case 11:
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Boolean bool2 = (Boolean) z3_2.b.a();
                bool2.booleanValue();
                return bool2;
            case 12:
                ((n3_2) (k3_2) l3_2.b.get()).getClass();
                Long l = (Long) n3_2.L.a();
                l.longValue();
                return l;
            case 13:
                ((n3_2) (k3_2) l3_2.b.get()).getClass();
                Long l2 = (Long) n3_2.Z.a();
                l2.longValue();
                return l2;
            case 14:
                ((w4) (x4_2) u4_2.b.get()).getClass();
                Long l3 = (Long) w4.b.a();
                l3.longValue();
                return l3;
            case 15:
                ((n3_2) (k3_2) l3_2.b.get()).getClass();
                // The long is narrowed to int, so values outside int range wrap around; case 17
                // does the same.
                return Integer.valueOf((int) ((Long) n3_2.n.a()).longValue());
            case 16:
                ((u3_2) (v3_2) s3_2.b.get()).getClass();
                Boolean bool3 = (Boolean) u3_2.c.a();
                bool3.booleanValue();
                return bool3;
            case 17:
                ((t3) (q3_2) r3_2.b.get()).getClass();
                return Integer.valueOf((int) ((Long) t3.a.a()).longValue());
            default:
                ((k4_2) (l4_2) i4_2.b.get()).getClass();
                Boolean bool4 = (Boolean) k4_2.a.a();
                bool4.booleanValue();
                return bool4;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
