/*
 * Merges WAV files of one format by appending each later file's sample data, read after a fixed
 * 44-byte header, to the first file. Each appended file is deleted, the data is zero-padded to a
 * multiple of 65536 bytes, and both size fields are rewritten.
 */
package it.lrx.readit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Subroutine for merging wave files.
 */
public class WavConcatenator {

    public static File concatWavFiles(List<File> inFiles)
            throws IOException {
        // The first file becomes the output and is removed from the caller's list, which must hold
        // at least one file.
        File outFile = inFiles.get(0);
        inFiles.remove(0);
        int totalSize = (int) (outFile.length() - /*Wav header*/ 44);
        FileOutputStream fos = new FileOutputStream(outFile, true);
        int len;
        byte[] buffer = new byte[8192];
        for (File f : inFiles) {
            totalSize += f.length() - /*Wav header*/ 44;
            FileInputStream fis = new FileInputStream(f);
            fis.skip(44);
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fis.close();
            f.delete();
        }
        // Pad the data up to a multiple of 64K
        int fillup = 65536 - (totalSize % 65536);
        byte[] filler = new byte[fillup];
        fos.write(filler, 0, filler.length);
        totalSize += filler.length;

        fos.close();
        RandomAccessFile wavFile = new RandomAccessFile(outFile, "rw");
        wavFile.seek(4); // Write size to RIFF header
        // RIFF size counts the 36 header bytes after this field plus the data.
        wavFile.write(toLittleEndian(totalSize + 36), 0, 4);
        wavFile.seek(40); // Write to Subchunk2Size field
        wavFile.write(toLittleEndian(totalSize), 0, 4);
        wavFile.close();
        return outFile;
    }

    public static byte[] toLittleEndian(int value) {
        byte[] bb = new byte[4];
        bb[0] = (byte) (value & 0x000000FF);
        bb[1] = (byte) ((value >>> 8) & 0x000000FF);
        bb[2] = (byte) ((value >>> 16) & 0x000000FF);
        bb[3] = (byte) ((value >>> 24) & 0x000000FF);
        return bb;
    }
}
