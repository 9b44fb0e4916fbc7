/*
 * Encodes a Bitmap as 16-bit RGB555 bytes. The result is a 54-byte BMP header, then a 16-byte
 * block of width, height, bit depth and data length, then bottom-up rows of 2 bytes per pixel with
 * no row padding. The sized overloads scale the bitmap first and delegate. The path overloads
 * return the same array and also write a file holding only the BMP header and pixels.
 * get8BitBmpBytesFromDrawable stands apart and returns a raw resource's bytes unchanged.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Bitmap 转 16 位 BMP 字节数据工具
 */

public class BitmapUtils {

    /**
     * createScaledBitmap with filter true smooths while resizing to exactly width x height, and
     * the result is then encoded.
     */
    public static byte[] getBmpByte(Bitmap bitmap, int width, int height) {
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, width, height, true); // 可以创建特定大小的图片
        return getBmpByte(bmp);
    }

    /**
     * The output is 70 + width*height*2 bytes, e.g. 70 + 10*4*2 = 150 for a 10x4 bitmap.
     */
    public static byte[] getBmpByte(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pix = new int[width * height];
        // pix is row-major with stride width, so pixel (x, y) is pix[width*y + x].
        bmp.getPixels(pix, 0, width, 0, 0, width, height);

        byte[] bmpHeader = new byte[54];
        byte[] bitfieldsData = new byte[16];
        byte[] pixelData = new byte[width * height * 2];
        byte[] data = new byte[pixelData.length + bmpHeader.length + bitfieldsData.length];
        int index = 0;
        int r, g, b;
        int color;

        // 文件头 (0-2位)
        bmpHeader[index++] = 0x42; // 标记类型的文件头 'B'
        bmpHeader[index++] = 0x4D; // 标记类型的文件头 'M'
        // Each index reset pins the next field to its fixed header offset, whatever the writes
        // before it did.
        index = 2;

        // 文件大小字段 (2-6位)，此处写入像素数据长度
        bmpHeader[index++] = (byte) (pixelData.length & 0xFF); // 低位
        bmpHeader[index++] = (byte) (pixelData.length >> 8 & 0xFF);
        bmpHeader[index++] = (byte) (pixelData.length >> 16 & 0xFF);
        bmpHeader[index++] = (byte) (pixelData.length >> 24 & 0xFF); // 高位
        index = 10;

        // 偏移大小 (10-14位)
        bmpHeader[index++] = 0x36; // 实际位置数据区域开始
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        index = 14;

        // 信息头大小 (14-18位)
        bmpHeader[index++] = 0x28; // 默认是 40 byte
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        index = 18;

        // 图片宽度 (18-22位)
        bmpHeader[index++] = (byte) (width & 0xFF);// 低位
        bmpHeader[index++] = (byte) (width >> 8 & 0xFF);
        bmpHeader[index++] = (byte) (width >> 16 & 0xFF);
        bmpHeader[index++] = (byte) (width >> 24 & 0xFF); // 高位
        index = 22;

        // 图片高度 (22-26位)
        bmpHeader[index++] = (byte) (height & 0xFF); // 低位
        bmpHeader[index++] = (byte) (height >> 8 & 0xFF);
        bmpHeader[index++] = (byte) (height >> 16 & 0xFF);
        bmpHeader[index++] = (byte) (height >> 24 & 0xFF); // 高位
        index = 26;

        // 图片操作面 (26-28位)
        bmpHeader[index++] = 0x01; // 固定的
        bmpHeader[index++] = 0x00;
        index = 28;

        // 每个位图像素所需要的比特数 (28-30位)
        bmpHeader[index++] = 0x10; // 16位 RGB555
        bmpHeader[index++] = 0x00; // 高字节比特
        index = 30;

        // 图片压缩 (30-34位)
        bmpHeader[index++] = 0x00; // BI_RGB 不压缩
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;

        // 其余字段 (34-54位) 保持为 0

        index = 0;
        // Rows are emitted last to first, the bottom-up order of a positive-height BMP; each row
        // takes width*2 bytes.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                color = pix[width * y + x];

                // 每个通道取高5位，组成 RGB555（R 在 10-14 位，G 在 5-9 位，B 在 0-4 位）
                r = (color >> 16 & 0xFF) >> 3 << 10;
                g = (color >> 8 & 0xFF) >> 3 << 5;
                b = (color & 0xFF) >> 3;

                int val = r | g | b;
                pixelData[index++] = (byte) (val & 0xFF);
                pixelData[index++] = (byte) (val >> 8 & 0xFF);
            }
        }
        // 补充自定义头：宽、高、位深、数据长度
        index = 0;
        // Only the low 16 bits of width and height fit, e.g. width 300 is 2C 01, so dimensions of
        // 65536 or more wrap.
        bitfieldsData[index++] = (byte) (width & 0xFF);// 低位
        bitfieldsData[index++] = (byte) (width >> 8 & 0xFF); // 图片宽度
        bitfieldsData[index++] = (byte) (height & 0xFF); // 低位
        bitfieldsData[index++] = (byte) (height >> 8 & 0xFF); // 图片高度

        bitfieldsData[index++] = 0x10; // 位深 16
        bitfieldsData[index++] = 0x00;
        bitfieldsData[index++] = 0x00;
        bitfieldsData[index++] = 0x00;

        // Pixel data length as 4 little-endian bytes, e.g. a 10x4 bitmap gives 80 = 50 00 00 00.
        bitfieldsData[index++] = (byte) (pixelData.length & 0xFF);
        bitfieldsData[index++] = (byte) (pixelData.length >> 8 & 0xFF); // 数据区内存大小
        bitfieldsData[index++] = (byte) (pixelData.length >> 16 & 0xFF);
        bitfieldsData[index++] = (byte) (pixelData.length >> 24 & 0xFF); // 数据区内存高字节
        index = 0;
        // Final layout: header at 0, custom block at 54, pixels from 70.
        System.arraycopy(bmpHeader, 0, data, index, bmpHeader.length);
        index = bmpHeader.length;
        System.arraycopy(bitfieldsData, 0, data, index, bitfieldsData.length);
        index += bitfieldsData.length;
        System.arraycopy(pixelData, 0, data, index, pixelData.length);


        return data;
    }

    public static byte[] getBmpByte(String path, Bitmap bitmap, int w, int h) {
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, w, h, true); // 可以创建特定大小的图片
        return getBmpByte(path, bmp);
    }

    /**
     * Builds the same array as getBmpByte(Bitmap) and also saves a file of 54 + width*height*2
     * bytes to path.
     */
    public static byte[] getBmpByte(String path, Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pix = new int[width * height];
        bmp.getPixels(pix, 0, width, 0, 0, width, height);

        byte[] bmpHeader = new byte[54];
        byte[] bitfieldsData = new byte[16];
        byte[] pixelData = new byte[width * height * 2];
        byte[] data = new byte[pixelData.length + bmpHeader.length + bitfieldsData.length];
        // Sized without the 16-byte block, because the saved file holds only the BMP header
        // followed by the pixels.
        byte[] dataRGB = new byte[pixelData.length + bmpHeader.length];
        int index = 0;
        int r, g, b;
        int color;

        // 文件头 (0-2位)
        bmpHeader[index++] = 0x42; // 标记类型的文件头 'B'
        bmpHeader[index++] = 0x4D; // 标记类型的文件头 'M'
        index = 2;

        // 文件大小字段 (2-6位)，此处写入像素数据长度
        bmpHeader[index++] = (byte) (pixelData.length & 0xFF); // 低位
        bmpHeader[index++] = (byte) (pixelData.length >> 8 & 0xFF);
        bmpHeader[index++] = (byte) (pixelData.length >> 16 & 0xFF);
        bmpHeader[index++] = (byte) (pixelData.length >> 24 & 0xFF); // 高位
        index = 10;

        // 偏移大小 (10-14位)
        bmpHeader[index++] = 0x36; // 实际位置数据区域开始
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        index = 14;

        // 信息头大小 (14-18位)
        bmpHeader[index++] = 0x28; // 默认是 40 byte
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        index = 18;

        // 图片宽度 (18-22位)
        bmpHeader[index++] = (byte) (width & 0xFF);// 低位
        bmpHeader[index++] = (byte) (width >> 8 & 0xFF);
        bmpHeader[index++] = (byte) (width >> 16 & 0xFF);
        bmpHeader[index++] = (byte) (width >> 24 & 0xFF); // 高位
        index = 22;

        // 图片高度 (22-26位)
        bmpHeader[index++] = (byte) (height & 0xFF); // 低位
        bmpHeader[index++] = (byte) (height >> 8 & 0xFF);
        bmpHeader[index++] = (byte) (height >> 16 & 0xFF);
        bmpHeader[index++] = (byte) (height >> 24 & 0xFF); // 高位
        index = 26;

        // 图片操作面 (26-28位)
        bmpHeader[index++] = 0x01; // 固定的
        bmpHeader[index++] = 0x00;
        index = 28;

        // 每个位图像素所需要的比特数 (28-30位)
        bmpHeader[index++] = 0x10; // 16位 RGB555
        bmpHeader[index++] = 0x00; // 高字节比特
        index = 30;

        // 图片压缩 (30-34位)
        bmpHeader[index++] = 0x00; // BI_RGB 不压缩
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;
        bmpHeader[index++] = 0x00;

        // 其余字段 (34-54位) 保持为 0

        index = 0;
        // Same RGB555 packing and bottom-up order as getBmpByte(Bitmap).
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                color = pix[width * y + x];

                // 每个通道取高5位，组成 RGB555（R 在 10-14 位，G 在 5-9 位，B 在 0-4 位）
                r = (color >> 16 & 0xFF) >> 3 << 10;
                g = (color >> 8 & 0xFF) >> 3 << 5;
                b = (color & 0xFF) >> 3;

                int val = r | g | b;
                pixelData[index++] = (byte) (val & 0xFF);
                pixelData[index++] = (byte) (val >> 8 & 0xFF);
            }
        }

        // 补充自定义头：宽、高、位深、数据长度
        index = 0;
        bitfieldsData[index++] = (byte) (width & 0xFF);// 低位
        bitfieldsData[index++] = (byte) (width >> 8 & 0xFF); // 图片宽度
        bitfieldsData[index++] = (byte) (height & 0xFF); // 低位
        bitfieldsData[index++] = (byte) (height >> 8 & 0xFF); // 图片高度

        bitfieldsData[index++] = 0x10; // 位深 16
        bitfieldsData[index++] = 0x00;
        bitfieldsData[index++] = 0x00;
        bitfieldsData[index++] = 0x00;

        bitfieldsData[index++] = (byte) (pixelData.length & 0xFF);
        bitfieldsData[index++] = (byte) (pixelData.length >> 8 & 0xFF); // 数据区内存大小
        bitfieldsData[index++] = (byte) (pixelData.length >> 16 & 0xFF);
        bitfieldsData[index++] = (byte) (pixelData.length >> 24 & 0xFF); // 数据区内存高字节

        index = 0;
        System.arraycopy(bmpHeader, 0, data, index, bmpHeader.length);
        index = bmpHeader.length;
        System.arraycopy(bitfieldsData, 0, data, index, bitfieldsData.length);
        index += bitfieldsData.length;
        System.arraycopy(pixelData, 0, data, index, pixelData.length);

        // 保存不带自定义头的 BMP 文件
        index = 0;
        System.arraycopy(bmpHeader, 0, dataRGB, index, bmpHeader.length);
        index = bmpHeader.length;
        System.arraycopy(pixelData, 0, dataRGB, index, pixelData.length);
        // saveFile only prints its failures, so the array is returned whether or not the file was
        // written.
        saveFile(path, dataRGB);

        return data;
    }


    /**
     * Errors from opening, writing or closing are printed rather than thrown, so callers cannot
     * tell whether the file was written.
     */
    public static void saveFile(String fileString, byte[] buffer) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileString);
            fos.write(buffer);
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

    /**
     * Copies the raw resource stream into a byte array through a 1 KB buffer and returns the bytes
     * unchanged, with no decoding; any exception yields null.
     */
    public static byte[] get8BitBmpBytesFromDrawable(Context mContext, int resourceId) {

        //8bit
        try {
            InputStream is = mContext.getResources().openRawResource(resourceId);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] tempBytes = new byte[1024];
            int bytesRead;
            //获取文件流的字节数组

            while ((bytesRead = is.read(tempBytes)) != -1) {
                bos.write(tempBytes, 0, bytesRead);
            }


            is.close();
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
