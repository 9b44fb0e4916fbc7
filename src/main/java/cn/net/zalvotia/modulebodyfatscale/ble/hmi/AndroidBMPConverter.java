/*
 * Reduces an Android Bitmap to an 8-bit palettized BMP. Every pixel's RGB is sampled, and a
 * median-cut loop splits colour boxes until there are 256 or none can split. Each box's mean
 * becomes a palette entry. Floyd-Steinberg dithering then maps each pixel to its nearest palette
 * index and pushes the rounding error to neighbours not yet visited. buildBmp lays out the
 * headers, a 256-entry palette and padded bottom-up rows. Both public entry points share
 * encodeTo8bitBmp: the array form reports failure as null, the file form as false.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Android Bitmap 转 8bit BMP 转换器（无第三方依赖）
 * 原理: 中值切割算法提取 256 色板 + Floyd-Steinberg 抖动输出 8bit BMP
 *
 * convertTo8BitBMP() 返回 8bit BMP 格式的 byte[]，或直接保存为文件
 */
public class AndroidBMPConverter {

    // ==================== 主入口 ====================

    /**
     * 将 Bitmap 转为 8bit BMP (256色) byte 数组
     */
    public static byte[] convertTo8BitBMP(Bitmap src) {
        // Only an IOException becomes null, so callers must null-check; runtime exceptions still
        // propagate.
        try {
            return encodeTo8bitBmp(src);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 将 Bitmap 保存为 8bit BMP 文件
     */
    public static boolean convertTo8BitBMP(Bitmap src, String outPath) {
        // Returns false when encoding or writing the file throws, so a failed write returns false.
        try {
            // The whole image is encoded in memory before the file is opened, so an encoding
            // failure never creates or truncates the target file.
            byte[] data = encodeTo8bitBmp(src);
            FileOutputStream fos = new FileOutputStream(outPath);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ==================== 核心编码 ====================

    private static byte[] encodeTo8bitBmp(Bitmap bitmap) throws IOException {
        // Alpha is ignored throughout: only bits 16-23, 8-15 and 0-7 of each ARGB pixel are used.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 1. 收集颜色样本用于构建调色板
        List<int[]> samples = new ArrayList<int[]>();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = bitmap.getPixel(x, y);
                int r = (p >> 16) & 0xFF;
                int g = (p >> 8) & 0xFF;
                int b = p & 0xFF;
                samples.add(new int[]{r, g, b});
            }
        }

        // 2. 中值切割构建 256 色板
        List<ColorBox> boxes = new ArrayList<ColorBox>();
        // The first box takes the sample list itself, and splitBox later sorts that list in place.
        boxes.add(new ColorBox(samples));
        // Each pass replaces one box with two, so the count grows by one and stops at exactly 256,
        // or earlier when no box holds more than one sample.
        while (boxes.size() < 256) {
            ColorBox biggest = null;
            int maxRange = -1;
            for (ColorBox box : boxes) {
                int range = Math.max(
                        box.rMax - box.rMin,
                        Math.max(box.gMax - box.gMin, box.bMax - box.bMin)
                );
                // Single-sample boxes cannot split and are skipped. Strict > lets the first box in
                // list order win a tie. A multi-sample box with zero range still qualifies,
                // because 0 beats the initial -1.
                if (range > maxRange && box.colors.size() > 1) {
                    maxRange = range;
                    biggest = box;
                }
            }
            // No box has two or more samples, e.g. for an image of fewer than 256 pixels, so the
            // palette stays smaller than 256.
            if (biggest == null) break;
            boxes.remove(biggest);
            List<ColorBox> splits = biggest.splitBox();
            boxes.addAll(splits);
        }

        // Palette index i is box i, so the palette has boxes.size() entries, at most 256.
        int[][] palette = new int[boxes.size()][3];
        for (int i = 0; i < boxes.size(); i++) {
            palette[i] = boxes.get(i).averageColor();
        }

        // 3. 每个像素的 RGB 数组
        int[][][] rgbData = new int[height][width][3];
        // Pixels are read again into a mutable buffer, because dithering adds error to neighbours
        // before they are quantized.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = bitmap.getPixel(x, y);
                rgbData[y][x][0] = (p >> 16) & 0xFF;
                rgbData[y][x][1] = (p >> 8) & 0xFF;
                rgbData[y][x][2] = p & 0xFF;
            }
        }

        // 4. Floyd-Steinberg 抖动 + 量化
        byte[][] pixels = new byte[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] old = rgbData[y][x];
                int best = 0;
                int minDist = Integer.MAX_VALUE;
                // Linear scan for the smallest squared RGB distance; ties keep the lower index.
                // The maximum is 3*255^2 = 195075, so int cannot overflow.
                for (int i = 0; i < palette.length; i++) {
                    int dr = old[0] - palette[i][0];
                    int dg = old[1] - palette[i][1];
                    int db = old[2] - palette[i][2];
                    int dist = dr * dr + dg * dg + db * db;
                    if (dist < minDist) {
                        minDist = dist;
                        best = i;
                    }
                }
                // Indices 128 to 255 become negative bytes, but only the low 8 bits are written,
                // e.g. index 200 is stored as -56, bit pattern 0xC8.
                pixels[y][x] = (byte) best;

                // The error is measured against the pixel's value after earlier diffusion and
                // clamping, not against its original colour.
                int errR = old[0] - palette[best][0];
                int errG = old[1] - palette[best][1];
                int errB = old[2] - palette[best][2];

                // Error goes only to pixels not yet visited: right 7/16, below-left 3/16, below
                // 5/16, below-right 1/16. The bounds checks drop any share that would fall off the
                // image.
                if (x + 1 < width) {
                    addError(rgbData[y][x + 1], errR, errG, errB, 7.0 / 16);
                }
                if (y + 1 < height) {
                    if (x > 0) addError(rgbData[y + 1][x - 1], errR, errG, errB, 3.0 / 16);
                    addError(rgbData[y + 1][x], errR, errG, errB, 5.0 / 16);
                    if (x + 1 < width) addError(rgbData[y + 1][x + 1], errR, errG, errB, 1.0 / 16);
                }
            }
        }

        // 5. 写入 BMP
        return buildBmp(width, height, palette, pixels);
    }

    /**
     * Each share is truncated toward zero before it is added, e.g. an error of 10 at 7/16 adds
     * (int) 4.375 = 4, and -10 adds -4. Each channel is then clamped to 0..255.
     */
    private static void addError(int[] p, int er, int eg, int eb, double factor) {
        p[0] = clamp(p[0] + (int) (er * factor));
        p[1] = clamp(p[1] + (int) (eg * factor));
        p[2] = clamp(p[2] + (int) (eb * factor));
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    private static byte[] buildBmp(int width, int height, int[][] palette, byte[][] pixels) throws IOException {
        // Each BMP row must be a multiple of 4 bytes: width 5 gives padding (4-1)%4 = 3 and
        // rowSize 8, while width 8 gives padding 0.
        int rowPadding = (4 - (width % 4)) % 4;
        int rowSize = width + rowPadding;
        int pixelDataSize = rowSize * height;
        int paletteSize = 256 * 4;
        // For a 5x3 image: 14 + 40 + 1024 + 8*3 = 1102 bytes, which is also the length of the
        // returned array.
        int fileSize = 14 + 40 + paletteSize + pixelDataSize;

        ByteArrayOutputStream bos = new ByteArrayOutputStream(fileSize);

        // BMP Header
        bos.write(new byte[]{0x42, 0x4D});       // bfType
        writeIntLE(bos, fileSize);                // bfSize
        writeShortLE(bos, 0);                     // bfReserved1
        writeShortLE(bos, 0);                     // bfReserved2
        writeIntLE(bos, 14 + 40 + paletteSize);   // bfOffBits

        // DIB Header
        writeIntLE(bos, 40);                      // biSize
        writeIntLE(bos, width);                   // biWidth
        // A positive height marks bottom-up row order, which matches the reversed row loop below.
        writeIntLE(bos, height);                  // biHeight
        writeShortLE(bos, 1);                     // biPlanes
        writeShortLE(bos, 8);                     // biBitCount
        writeIntLE(bos, 0);                       // biCompression (BI_RGB)
        writeIntLE(bos, pixelDataSize);           // biSizeImage
        writeIntLE(bos, 2835);                    // biXPelsPerMeter
        writeIntLE(bos, 2835);                    // biYPelsPerMeter
        // Always 256, because the palette is padded to 256 entries even when fewer boxes exist.
        writeIntLE(bos, 256);                     // biClrUsed
        writeIntLE(bos, 0);                       // biClrImportant

        // 调色板
        for (int i = 0; i < 256; i++) {
            // Entries are stored blue, green, red, then a zero byte; unused slots are four zero
            // bytes.
            if (i < palette.length) {
                bos.write(palette[i][2]); // B
                bos.write(palette[i][1]); // G
                bos.write(palette[i][0]); // R
                bos.write(0);             // Reserved
            } else {
                bos.write(0); bos.write(0); bos.write(0); bos.write(0);
            }
        }

        // 像素数据（BMP 行从下往上）
        byte[] row = new byte[rowSize];
        // The row buffer is reused and only its first width bytes are overwritten, so the padding
        // bytes stay zero from allocation.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                row[x] = pixels[y][x];
            }
            bos.write(row, 0, rowSize);
        }

        return bos.toByteArray();
    }

    /**
     * Little-endian order, e.g. 1102 (0x44E) is written as 4E 04 00 00.
     */
    private static void writeIntLE(ByteArrayOutputStream bos, int v) throws IOException {
        bos.write(v & 0xFF);
        bos.write((v >> 8) & 0xFF);
        bos.write((v >> 16) & 0xFF);
        bos.write((v >> 24) & 0xFF);
    }

    private static void writeShortLE(ByteArrayOutputStream bos, int v) throws IOException {
        bos.write(v & 0xFF);
        bos.write((v >> 8) & 0xFF);
    }

    /**
     * Exceptions from opening, writing or closing are printed, not rethrown, so the caller gets no
     * signal of failure.
     */
    public static void saveFile(String path, byte[] data) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(data);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ==================== 颜色盒 ====================

    static class ColorBox {
        /**
         * Holds the same int[] arrays as the list it was built from; splitBox reorders this list.
         */
        List<int[]> colors;
        /**
         * Bounds start inverted so the first sample sets them; shrink recomputes them.
         */
        int rMin = 255, rMax = 0, gMin = 255, gMax = 0, bMin = 255, bMax = 0;

        ColorBox(List<int[]> colors) {
            this.colors = colors;
            shrink();
        }

        /**
         * Recomputes inclusive per-channel min and max over the colours; with no colours the
         * bounds stay inverted.
         */
        void shrink() {
            rMin = gMin = bMin = 255;
            rMax = gMax = bMax = 0;
            for (int[] c : colors) {
                int r = c[0], g = c[1], b = c[2];
                if (r < rMin) rMin = r;
                if (r > rMax) rMax = r;
                if (g < gMin) gMin = g;
                if (g > gMax) gMax = g;
                if (b < bMin) bMin = b;
                if (b > bMax) bMax = b;
            }
        }

        /**
         * Returns 0, 1 or 2 for red, green or blue. Ties prefer red, then green, e.g. ranges 40,
         * 40, 10 pick red.
         */
        int getLongestColorDimension() {
            int rRange = rMax - rMin;
            int gRange = gMax - gMin;
            int bRange = bMax - bMin;
            if (rRange >= gRange && rRange >= bRange) return 0;
            if (gRange >= rRange && gRange >= bRange) return 1;
            return 2;
        }

        List<ColorBox> splitBox() {
            // A box with one or zero colours comes back unchanged as an immutable one-element
            // list.
            if (colors.size() <= 1) return Collections.singletonList(this);
            final int dim = getLongestColorDimension();
            Collections.sort(colors, new Comparator<int[]>() {
                @Override
                public int compare(int[] a, int[] b) {
                    return a[dim] - b[dim];
                }
            });
            // Split at the median position: 7 colours give 3 left and 4 right, so both halves are
            // non-empty whenever size is at least 2.
            int mid = colors.size() / 2;
            List<int[]> left = new ArrayList<int[]>(colors.subList(0, mid));
            List<int[]> right = new ArrayList<int[]>(colors.subList(mid, colors.size()));
            List<ColorBox> result = new ArrayList<ColorBox>();
            result.add(new ColorBox(left));
            result.add(new ColorBox(right));
            return result;
        }

        /**
         * Integer mean per channel, rounded down, e.g. reds 10 and 13 give 11. Sums are long so
         * large boxes cannot overflow. An empty list makes the division throw ArithmeticException.
         */
        int[] averageColor() {
            long r = 0, g = 0, b = 0;
            for (int[] c : colors) {
                r += c[0];
                g += c[1];
                b += c[2];
            }
            return new int[]{(int) (r / colors.size()), (int) (g / colors.size()), (int) (b / colors.size())};
        }
    }
}
