/*
 * Creates and fills .xls workbooks through jxl with UTF-8 settings. initExcel or initExcelSheet
 * runs first and creates the file with its header rows. writeObjListToExcel then reads that file,
 * copies it into a writable workbook on the same path, and writes each bean's toRow() values from
 * row 1 down. Exceptions are caught and their stack traces printed, and nothing is thrown to the
 * caller.
 */
package com.solretro.excellib;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes records to an .xls file (jxl): first a file with the title row, then the rows of
 * {@link ProjectBean}s under it.
 */
public class ExcelUtil {

    private static WorkbookSettings settings() {
        WorkbookSettings settings = new WorkbookSettings();
        settings.setEncoding("UTF-8");
        return settings;
    }

    /**
     * 创建excel：一个sheet，第一行为表头
     */
    public static void initExcel(String fileName, String[] colName, String sheetName) {
        // Sheet count 0 means a single sheet.
        initExcelSheet(fileName, colName, sheetName, 0);
    }

    /**
     * 创建excel：sheetNum + 1 个sheet，每个sheet第一行为表头。
     * The first sheet is named sheetName, the next ones sheetName_2, sheetName_3, …
     */
    public static void initExcelSheet(String fileName, String[] colName, String sheetName, int sheetNum) {
        WritableWorkbook workbook = null;
        try {
            File file = new File(fileName);
            workbook = Workbook.createWorkbook(file, settings());
            for (int i = 0; i <= sheetNum; i++) {
                WritableSheet sheet = workbook.createSheet(i == 0 ? sheetName : sheetName + "_" + (i + 1), i);
                // Every sheet gets the same header; a null colName writes no header cells.
                for (int col = 0; colName != null && col < colName.length; col++) {
                    sheet.addCell(new Label(col, 0, colName[col]));
                }
            }
            // Nothing reaches the file until write(); the close in finally runs after a failure
            // too.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    public static void writeObjListToExcel(List<ProjectBean> objList, String fileName) {
        writeObjListToExcel(objList, fileName, 0);
    }

    /**
     * 写入数据：objList 的每一项占一行，从表头下一行开始，写在第 sheetNum 个sheet里
     */
    public static void writeObjListToExcel(List<ProjectBean> objList, String fileName, int sheetNum) {
        // A null or empty list returns before the file is opened, so the file stays as it was.
        if (objList == null || objList.isEmpty()) {
            return;
        }
        Workbook book = null;
        WritableWorkbook workbook = null;
        try {
            File file = new File(fileName);
            // Reads the existing file and then writes over it in place, so the file must already
            // exist, for example from initExcel.
            book = Workbook.getWorkbook(file, settings());
            workbook = Workbook.createWorkbook(file, book, settings());
            WritableSheet sheet = workbook.getSheet(sheetNum);
            for (int row = 0; row < objList.size(); row++) {
                String[] values = objList.get(row).toRow();
                for (int col = 0; col < values.length; col++) {
                    if (values[col] != null) {
                        // Row index is the list index + 1, so row 0 keeps the header; a null value
                        // leaves its cell empty.
                        sheet.addCell(new Label(col, row + 1, values[col]));
                    }
                }
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The writable copy is closed before the workbook it was copied from.
            close(workbook);
            if (book != null) {
                book.close();
            }
        }
    }

    private static void close(WritableWorkbook workbook) {
        if (workbook != null) {
            try {
                // Close errors are printed, not thrown, so the caller's finally block goes on to
                // close the source workbook.
                workbook.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
