/*
 * Converts BMP bytes into a run-length packed image. readBmpInfoFromBytes parses the header, and
 * readAndZipBin splits the pixel data into repeated runs and single pixels. compressBmpBytes
 * totals the packed entry size, then writePackBytes writes the copied header, a 16-byte info block
 * and the entries. Every entry byte is XORed through dataXorPort with one key summed from the info
 * block. The size total in compressBmpBytes and the writing loop in writePackBytes must treat
 * DIFF_RGB groups the same way, or the stored length disagrees with the written data.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ZipBinFileBytes {

    /**
     * This is the shortest run written as one SAME_RGB entry; a run of 1 becomes a literal pixel
     * instead.
     */
    private static final int CONTENT_SAME_LEN_LIMIT = 2;

    /**
     * 读取bin格式文件数据,支持8~32bit颜色格式
     *
     * @param bytes         读取数据
     * @param videoByteSize 颜色格式一个颜色占字节数
     * @param offsetToData  bmp文件图像颜色数据存储的起始地址
     * @return zip数据
     */
    public static List<ZipResult> readAndZipBin(byte[] bytes, int videoByteSize,
                                                int offsetToData) {
        // rgbList collects the current run of equal pixels, and rgbListSize tracks its length.
        // errRgbList collects single pixels waiting to be written as one literal group, and
        // errRgbListSize is that group's length.
        List<ZipResult> result = new ArrayList<>();
        List<Integer> rgbList = new ArrayList<>();
        List<Integer> errRgbList = new ArrayList<>();
        Integer previousVideo = null;
        int rgbListSize = 0;
        int errRgbListSize = 0;
        // The bound stops before a pixel that would run past the array, so trailing partial bytes
        // are ignored. An offset at or past the end yields an empty list.
        for (int i = offsetToData; i < bytes.length - (videoByteSize - 1); i += videoByteSize) {
            int videoData;
            // 读取帧数据
            if (videoByteSize > 1) {
                // wrap sets the buffer position to i, so getShort reads the two bytes starting at
                // i as one little-endian value, made unsigned by the mask.
                ByteBuffer buffer = ByteBuffer.wrap(bytes, i, videoByteSize);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                if (videoByteSize == 2) {
                    videoData = buffer.getShort() & 0xFFFF;
                } else { // 其它帧大小手动处理, 默认小端模式
                    videoData = 0;
                    for (int j = 0; j < videoByteSize; j++) {
                        videoData |= (bytes[i + j] & 0xFF) << (j * 8);
                    }
                }
            } else {
                videoData = bytes[i] & 0xFF;
            }

            // 判断需要写入的
            if (previousVideo == null) {
                previousVideo = videoData;
                rgbListSize = 1;
                rgbList.add(videoData);
            } else { // 非第一组颜色数据
                // 判断当前颜色和前一颜色是不是相同
                if (videoData == previousVideo) {
                    rgbListSize++;
                    rgbList.add(videoData);
                } else {
                    if (!rgbList.isEmpty()) {
                        // A run closes when the pixel changes. Example with pixels A A B C D D: at
                        // B, the run A,A of 2 is written as SAME_RGB. B and then C each close as
                        // runs of 1 and move to errRgbList. The final D,D run then flushes
                        // DIFF(2,B), DIFF(2,C) and SAME(2,D).
                        if (rgbListSize >= CONTENT_SAME_LEN_LIMIT) { // 重复次数大于等于压缩 重复次数限制
                            if (!errRgbList.isEmpty()) {
                                // Pending singles are written before the run so output order
                                // follows pixel order. Every DIFF_RGB entry carries the whole
                                // group size, not 1.
                                for (int videoDataValue : errRgbList) {
                                    result.add(new ZipResult(
                                            ContentInfoTypeVal.DIFF_RGB,
                                            errRgbListSize,
                                            videoDataValue));
                                }
                                // 清空列表
                                errRgbList.clear();
                                // 重置大小
                                errRgbListSize = 0;
                            }
                            result.add(new ZipResult(ContentInfoTypeVal.SAME_RGB,
                                    rgbListSize,
                                    previousVideo));
                        } else {
                            errRgbListSize += rgbList.size();
                            errRgbList.addAll(rgbList);
                        }
                        // 清空列表
                        rgbList.clear();
                    }
                    // The changed pixel starts the next run.
                    rgbList.add(videoData);
                    rgbListSize = 1;
                    previousVideo = videoData;
                }
            }
        }

        // The last run is never closed inside the loop, so it is flushed here. A trailing run of 1
        // joins the pending singles, and the whole group is written as DIFF_RGB.
        if (previousVideo != null) {
            if (rgbListSize >= CONTENT_SAME_LEN_LIMIT) {
                // 写入未写入的不相等颜色数据
                if (!errRgbList.isEmpty()) {
                    for (int videoDataValue : errRgbList) {
                        result.add(new ZipResult(ContentInfoTypeVal.DIFF_RGB, errRgbListSize,
                                videoDataValue));
                    }
                    errRgbList.clear();
                }
                result.add(new ZipResult(ContentInfoTypeVal.SAME_RGB, rgbListSize, previousVideo));
            } else {
                errRgbListSize += rgbList.size();
                errRgbList.addAll(rgbList);
                rgbList.clear();
                if (errRgbListSize > 0) {
                    for (int videoDataValue : errRgbList) {
                        result.add(new ZipResult(ContentInfoTypeVal.DIFF_RGB, errRgbListSize,
                                videoDataValue));
                    }
                    errRgbList.clear();
                }
            }
        }
        return result;
    }

    /**
     * 将bmp文件数据压缩成bin数据
     *
     * @param bytes bmp文件的字节数据
     * @return bin格式文件数据
     */
    public static byte[] compressBmpBytes(byte[] bytes) throws IOException {
        BmpInfo bmpFileInfo = readBmpInfoFromBytes(bytes);
        if (bmpFileInfo == null) {
            throw new IOException("无法解析BMP字节数据");
        }

        int videoByteCount;
        // An 8-bit image reads one byte per pixel; every other bit count, 24 and 32 included,
        // reads two.
        if (bmpFileInfo.bitCount == 8) {
            videoByteCount = 1;
        } else {
            videoByteCount = 2;
        }

        // 压缩颜色数据
        List<ZipResult> zipResultList = readAndZipBin(bytes, videoByteCount,
                bmpFileInfo.offsetToData);
        // 计算压缩后数据长度
        int zipDataLen = 0;
        // previousVideo holds the type value of the last result, not a pixel, so only the first
        // entry of a DIFF_RGB group adds to the total.
        int previousVideo = 0xFF;
        for (ZipResult result : zipResultList) {
            int videoCount = result.dataLength;
            if (result.type == ContentInfoTypeVal.SAME_RGB) {
                zipDataLen += EncodeBit7.getEncode7BitLength(videoCount)
                        + videoByteCount;
                previousVideo = result.type.getValue();
            } else if (result.type == ContentInfoTypeVal.DIFF_RGB) {
                if (previousVideo != result.type.getValue()) {
                    // A group's first entry accounts for its count bytes plus all of its pixels,
                    // because dataLength is the group total. Example with two-byte pixels:
                    // DIFF(2,B), DIFF(2,C) add 1 + 2 * 2 = 5, and SAME(2,D) adds 1 + 2 = 3. Two
                    // DIFF_RGB groups are never adjacent, because readAndZipBin writes pending
                    // singles only just before a SAME_RGB entry or at the end.
                    zipDataLen += EncodeBit7.getEncode7BitLength(videoCount)
                            + result.dataLength * videoByteCount;
                    previousVideo = result.type.getValue();
                }
            }
        }

        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();
        // zipDataLen covers only the entry bytes, not the copied header or the info block.
        writePackBytes(byteArrayOutputStream,
                bmpFileInfo, zipResultList,
                zipDataLen, videoByteCount);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 解析Byte数组数据中Bmp文件信息
     *
     * @param bytes 需要解析的数据
     * @return BmpFileInfo格式的数据
     */
    private static BmpInfo readBmpInfoFromBytes(byte[] bytes) {
        if (bytes.length < 54) {
            // BMP文件头部至少为54字节
            return null;
        }

        // 读取BMP文件信息
        // 偏移: 0 文件类型标识, 2 文件大小, 10 图像数据偏移, 18 宽度, 22 高度, 28 颜色位数
        String fileType = new String(bytes, 0, 2);
        int fileSize = ByteBuffer.wrap(bytes, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int offsetToData = ByteBuffer.wrap(bytes, 10, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int width = ByteBuffer.wrap(bytes, 18, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int height = ByteBuffer.wrap(bytes, 22, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // Only the low byte of the bit count field is read.
        int bitCount = bytes[28] & 0xFF;

        // Everything before the pixel data, palette included, is kept verbatim for the output
        // header. An offsetToData larger than the array makes arraycopy throw, and a negative one
        // fails at allocation.
        byte[] headerData = new byte[offsetToData];
        System.arraycopy(bytes, 0, headerData, 0, offsetToData);

        return new BmpInfo(fileType, fileSize, width, height, bitCount, offsetToData, headerData);
    }

    /**
     * 写入数据
     *
     * @param outputStream 输出流
     * @param bmpInfo      bmp文件信息
     * @param results      zip数据集合
     * @param zipDataSize  zip后的数据大小
     * @param videoDataLen 颜色数据长度 单位字节
     */
    private static void writePackBytes(OutputStream outputStream,
                                       BmpInfo bmpInfo,
                                       List<ZipResult> results,
                                       int zipDataSize,
                                       int videoDataLen) throws IOException {
        // 1. 写入文件头
        outputStream.write(bmpInfo.totalHeader);

        // 2. 写入其它信息
        // 2.1 写入图像区域宽度
        writeLittleEndian(outputStream, bmpInfo.width, 2);
        // 2.1 写入图像区域高度
        writeLittleEndian(outputStream, bmpInfo.height, 2);
        // 2.2 写入图像颜色位数
        writeLittleEndian(outputStream, bmpInfo.bitCount, 2);
        // 2.3 写入压缩模式
        writeLittleEndian(outputStream, BinPackMode.MODE1.getValue(), 2);
        // 2.3 写入压缩后数据长度
        writeLittleEndian(outputStream, zipDataSize, 4);
        // 2.4 保留位
        writeLittleEndian(outputStream, 0, 4);

        // 写入数据
        long dataCheckNum = bmpInfo.width
                + bmpInfo.height
                + bmpInfo.bitCount
                + BinPackMode.MODE1.getValue()
                + zipDataSize;
        // The XOR key is the sum of the info block fields and stays fixed for every entry. As in
        // compressBmpBytes, previousVideo holds the previous entry's type, so a DIFF_RGB group
        // writes its count only before its first pixel.
        int previousVideo = 0xFF;
        for (ZipResult result : results) {
            // 数据类型
            int type = result.type.getValue();
            // 相同个数
            int sameCount = result.dataLength;
            // 相同数据
            int sameVideo = result.content;

            // A SAME_RGB entry writes its count bytes without the flag, then the repeated pixel
            // once.
            if (type == ContentInfoTypeVal.SAME_RGB.getValue()) {
                // 写入压缩的长度
                byte[] encodeBytes = EncodeBit7.getEncode7BitArray(sameCount, false);
                for (byte b : encodeBytes) {
                    // 写入长度字节
                    writeLittleEndian(outputStream,
                            (int) dataXorPort(b & 0xFF, dataCheckNum, 1), 1);
                }
                // 写入视频数据
                writeLittleEndian(outputStream,
                        (int) dataXorPort(sameVideo, dataCheckNum, videoDataLen), videoDataLen);
            } else if (type == ContentInfoTypeVal.DIFF_RGB.getValue()) {
                // The first entry of a literal group writes the group size with 0x80 on its first
                // count byte. That bit tells a reader the following pixels are literal, not one
                // repeated pixel. Later entries of the group add only their pixel.
                if (previousVideo != type) {
                    // 写入长度
                    byte[] encodeBytes = EncodeBit7.getEncode7BitArray(sameCount, true);
                    for (byte encodeByte : encodeBytes) {
                        // 写入长度字节
                        writeLittleEndian(outputStream,
                                (int) dataXorPort(encodeByte & 0xFF, dataCheckNum, 1),
                                1);
                    }
                    // 写入压缩的颜色数据
                    writeLittleEndian(outputStream,
                            (int) dataXorPort(sameVideo, dataCheckNum, videoDataLen),
                            videoDataLen);
                } else {
                    // 写入压缩的颜色数据
                    writeLittleEndian(outputStream,
                            (int) dataXorPort(sameVideo, dataCheckNum, videoDataLen),
                            videoDataLen);
                }
            }
            // previousVideo is updated after every entry, so the next DIFF_RGB entry can tell
            // whether it continues a group.
            previousVideo = type;
        }
    }

    /**
     * Writes the lowest byteCount bytes of value, least significant first, and drops the higher
     * bits. For example, a width above 65535 loses its upper bits in its 2-byte field.
     */
    private static void writeLittleEndian(OutputStream outputStream, int value, int byteCount) throws IOException {
        for (int i = 0; i < byteCount; i++) {
            outputStream.write((value >> (i * 8)) & 0xFF);
        }
    }

    /**
     * XORs a value with the check key and keeps only the low bitCount bytes, since the third
     * argument counts bytes. Example: dataXorPort(0x1234, 0x10005, 2) gives 0x11231, which is
     * masked to 0x1231.
     */
    public static long dataXorPort(long sameRGBInt, long dCheck, int bitCount) {
        // xor校验
        long result = sameRGBInt ^ dCheck;
        // 根据字节数截取
        long videoDataMask;
        switch (bitCount) {
            case 1:
                videoDataMask = 0xFF;
                break;
            case 2:
                videoDataMask = 0xFFFF;
                break;
            case 3:
                videoDataMask = 0xFFFFFF;
                break;
            case 4:
                videoDataMask = 0xFFFFFFFFL;
                break;
            case 5:
                videoDataMask = 0xFFFFFFFFFFL;
                break;
            case 6:
                videoDataMask = 0xFFFFFFFFFFFFL;
                break;
            // A count outside 1 to 6 skips the mask and returns the full XOR.
            default:
                // 不支持大于6的颜色字节数
                return result;
        }
        return result & videoDataMask;
    }
}
