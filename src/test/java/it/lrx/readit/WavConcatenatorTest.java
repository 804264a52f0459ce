/*
 * Checks WavConcatenator.concatWavFiles on two small WAV files built here. The PCM of the second
 * is appended to the first, which is returned. The second is deleted, and the RIFF and data sizes
 * in the header are rewritten. The data ends up padded with zeros to a multiple of 65536 bytes.
 */
package it.lrx.readit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WavConcatenatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A canonical 16-bit mono PCM WAV file: 44-byte header, then the samples. */
    private File wav(String name, byte... pcm) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        // The chunk size is 36 plus the data length; the fmt fields are PCM format 1, one channel,
        // 22050 Hz, byte rate 44100 = 22050 × 2 bytes, block align 2 and 16 bits.
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(22050).putInt(44100).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        File f = folder.newFile(name);
        Files.write(f.toPath(), b.array());
        return f;
    }

    @Test
    public void appendsThePcmOfTheOthersAndPatchesTheSizes() throws Exception {
        File first = wav("1.wav", (byte) 1, (byte) 2, (byte) 3, (byte) 4);
        File second = wav("2.wav", (byte) 5, (byte) 6);
        List<File> files = new ArrayList<>(Arrays.asList(first, second));

        // The first file is reused as the output.
        File joined = WavConcatenator.concatWavFiles(files);

        assertEquals(first, joined);
        assertFalse(second.exists());
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(joined.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int dataSize = b.getInt(40);
        // 4 plus 2 PCM bytes make 6, and the smallest multiple of 65536 holding them is 65536, so
        // the file is 44 + 65536 bytes.
        assertEquals(0, dataSize % 65536);
        assertEquals(44 + dataSize, b.capacity());
        assertEquals(dataSize + 36, b.getInt(4));
        byte[] pcm = new byte[8];
        b.position(44);
        b.get(pcm);
        // The six joined bytes come first, then the zero padding.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 0, 0}, pcm);
        assertEquals("RIFF", new String(Arrays.copyOf(b.array(), 4), StandardCharsets.US_ASCII));
    }
}
