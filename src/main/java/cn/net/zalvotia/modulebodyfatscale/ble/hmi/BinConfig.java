/*
 * Collects the constants of an image bin-packing format: byte widths of header and content fields,
 * a run threshold, output folder and file names, integer error codes and a value-range limit.
 * Every member is static final, and the class cannot be instantiated.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

/**
 * 配置变量
 */
public final class BinConfig {

    /**
     * Private, so this constants holder is never instantiated.
     */
    private BinConfig() {

    }

    public static final String VERSION_STR = "1.8";

    public static final boolean UNPACK_BIN_TEST = true;    //解包测试预留

    /**
     * The six header field widths add up to 2+2+2+2+4+4 = 16 bytes.
     */
    public static final int HEAD_INFO_WIDTH_BYTE = 2;       //宽度信息
    public static final int HEAD_INFO_HEIGHT_BYTE = 2;      //高度信息
    public static final int HEAD_INFO_BIT_COUNT_BYTE = 2;   //色彩深度信息或者PaletteSize信息
    public static final int HEAD_INFO_MODE_BYTE = 2;        //模式类型信息
    public static final int HEAD_INFO_RGB_SIZE_BYTE = 4;    //24bit/32bit颜色RGB信息32bit/颜色表长度
    public static final int HEAD_INFO_RESERVE_BYTE = 4;     //预留值

    public static final int CONTENT_SAME_LEN_LIMIT = 2;  //颜色填充边界值，若颜色填充个数大于的Limit,则视为有效填充

    /**
     * A content record's type and length fields take 1 + 4 = 5 bytes.
     */
    public static final int CONTENT_INFO_TYPE_BYTE = 1;   //数据类型
    public static final int CONTENT_INFO_LEN_BYTE = 4;    //数据长度信息
    public static final int RESERVE_VAL = 0x0000;  //预留值

    public static final String NEW_8BIT_BMP_FOLDER_NAME = "BMP_8bit";    //新的转成8bitBMP文件夹
    public static final String NEW_8BIT_BMP_FILE_NAME = "_8bit";  //新的8bitBMP文件名

    public static final String NEW_SRC_BIN_FOLDER_NAME = "BMP_Src";    //新的stringBin文件夹
    public static final String NEW_SRC_BIN_FILE_NAME = ".bin";  //新的stringBin文件名

    public static final String NEW_PACK_BIN_FOLDER_NAME = "BMP_Pack";    //新的packBin文件夹
    public static final String NEW_PACK_BIN_FILE_NAME = "_pack.bin";  //新的packBin文件名


    public static final String NEW_MERGE_BIN_FOLDER_NAME = "outFile";    //新的合并目标文件夹
    public static final String NEW_MERGE_BIN_BIN_FILE_NAME = "bmpMerge.bin";  //新的合并目标文件名
    public static final String NEW_MERGE_BIN_HEAD_FILE_NAME = "bmpAddr.h";  //新的合并h文件名


    public static final String NEW_FOLDER_PATH = " ";    //默认的目录

    public static final String PACK_NEW_FOLDER_NAME = "pack_bin";    //新的pack文件夹
    public static final String SOURCE_NEW_FOLDER_NAME = "source_bin";    //新的pack_source文件夹

    /**
     * Zero means success; each failure has its own negative code, from -1 to -7.
     */
    public static final int ERR_VAL_LIST_NO_ERR = 0;                        //无错误
    public static final int ERR_VAL_LIST_NO_SOURCEPATH = -1;                //参数值     sourcePath
    public static final int ERR_VAL_LIST_NO_OUTPATH = -2;                   //参数值     outPath
    public static final int ERR_VAL_LIST_NO_BMP = -3;                       //错误文件   BMP_FILE
    public static final int ERR_VAL_LIST_NO_BIN = -4;                       //错误文件   BIN
    public static final int ERR_VAL_LIST_ERR_SOURCEPATH = -5;               //额外选项   -s
    public static final int ERR_VAL_LIST_ERR_OUTPATH = -6;                  //额外选项   -o
    public static final int ERR_VAL_LIST_ERR_NOSUPPORT16BIT = -7;           //不支持16位色


    public static final int[] AES_KEY = {0x00000000, 0x00000000, 0x00000000, 0x00000000};

    /**
     * Equals 2^32 - 1, the largest unsigned value that fits in the 4 bytes of
     * CONTENT_INFO_LEN_BYTE.
     */
    public static final long CONTENT_INFO_VAL_BYTE_MAX = 4294967295L;    //信息值域
}
