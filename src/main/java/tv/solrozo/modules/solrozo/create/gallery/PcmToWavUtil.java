/*
 * Turns a raw PCM file into a WAV file by writing a 44-byte header and then copying the PCM bytes
 * after it unchanged. convertPcmToWav reads the input length, passes it to writeWavHeader, then
 * streams the file through a buffer sized by AudioRecord.getMinBufferSize from the constructor's
 * settings. Checked exceptions reach the caller unwrapped through sneakyThrow.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.Nullable;

public final class PcmToWavUtil {

    /**
     * Fixed at construction, so later changes to sampleRate, channelConfig or audioFormat do not
     * resize the copy buffer; a negative getMinBufferSize result makes the buffer allocation
     * throw.
     */
    public final int bufferSize;
    public int channelConfig;
    public int audioFormat;
    public int sampleRate;

    /**
     * Same as calling the three-argument constructor with 44100, 12 and 2.
     */
    public PcmToWavUtil() {
        this.sampleRate = 44100;
        this.channelConfig = 12;
        this.audioFormat = 2;
        this.bufferSize = AudioRecord.getMinBufferSize(44100, 12, 2);
    }

    @JvmOverloads
    public final void pcmToWav(@Nullable String inputPath, @Nullable String outputPath) {
        convertPcmToWav(inputPath, outputPath, false);
    }

    /**
     * Writes exactly 44 bytes. Each length and rate field is split into four bytes, low byte
     * first, by shifting and masking with 255; totalDataLen 1036 becomes 12, 4, 0, 0. Only the low
     * 8 bits of channels are kept.
     */
    public final void writeWavHeader(FileOutputStream fileOutputStream, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) throws IOException {
        fileOutputStream.write(new byte[]{82, 73, 70, 70, (byte) (totalDataLen & 255), (byte) ((totalDataLen >> 8) & 255), (byte) ((totalDataLen >> 16) & 255), (byte) ((totalDataLen >> 24) & 255), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte) channels, 0, (byte) (longSampleRate & 255), (byte) ((longSampleRate >> 8) & 255), (byte) ((longSampleRate >> 16) & 255), (byte) ((longSampleRate >> 24) & 255), (byte) (byteRate & 255), (byte) ((byteRate >> 8) & 255), (byte) ((byteRate >> 16) & 255), (byte) ((byteRate >> 24) & 255), 4, 0, 16, 0, 100, 97, 116, 97, (byte) (totalAudioLen & 255), (byte) ((totalAudioLen >> 8) & 255), (byte) ((totalAudioLen >> 16) & 255), (byte) ((totalAudioLen >> 24) & 255)}, 0, 44);
    }

    @JvmOverloads
    public final void convertPcmToWav(@Nullable String inputPath, @Nullable String outputPath, boolean deleteInput) {
        try {
            int sampleRate = this.sampleRate;
            // 16-bit stereo: 32 bits per frame
            long byteRate = sampleRate * 32 / 8;
            byte[] buffer = new byte[this.bufferSize];
            try (FileInputStream fileInputStream = new FileInputStream(inputPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(outputPath)) {
            // The sizes are taken before any bytes are copied: the data length is the file size,
            // and the overall length adds 36 (the 44 header bytes less the first 8). A 1000-byte
            // input gives 1000 and 1036.
            long size = fileInputStream.getChannel().size();
            // The header always states two channels and this.sampleRate, whatever channelConfig
            // holds.
            writeWavHeader(fileOutputStream, size, size + 36, sampleRate, 2, byteRate);
            int read;
            while ((read = fileInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
            }
            // Reached only if the copy completed, since any exception jumps straight to the catch.
            if (deleteInput) {
                new File(inputPath).delete();
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only marks the path as ended for the
            // compiler.
            throw sneakyThrow(th);
        }
    }

    public PcmToWavUtil(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast cannot fail and the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
