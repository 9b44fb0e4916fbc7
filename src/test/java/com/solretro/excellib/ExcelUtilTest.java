/*
 * Writes ProjectBean rows to .xls files in a temporary folder with ExcelUtil and reads them back
 * with jxl. initExcel or initExcelSheet creates the file and its title row before rows are
 * written. Each bean then fills one row, with its values in the columns that follow the titles.
 * With several sheets, writing to a later sheet must leave an earlier sheet's rows in place.
 */
package com.solretro.excellib;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

public class ExcelUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static List<ProjectBean> rows(int from, int to) {
        // Bean i gets value "i + 1", a time with minute i, a temperature "i.5℃" and an altitude
        // text in value8.
        List<ProjectBean> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            ProjectBean bean = new ProjectBean();
            bean.setValue("" + (i + 1));
            // The minute is "0" followed by i, so the text is a valid time only for i from 0 to 9.
            bean.setValue1("2026-12-15 10:0" + i + ":00");
            bean.setValue2(i + ".5℃");
            bean.setValue8("海拔" + i);
            list.add(bean);
        }
        return list;
    }

    @Test
    public void fileHoldsTitleRowThenTheRowsGiven() throws Exception {
        String fileName = new File(tmp.getRoot(), "a.xls").getPath();
        // Nine titles with blanks in the middle, so value8 lands under the last title in column 8.
        String[] titles = {"序号", "时间", "温度(℃)", "", "", "", "", "", "海拔高度(m)"};

        ExcelUtil.initExcel(fileName, titles, "sheet1");
        ExcelUtil.writeObjListToExcel(rows(0, 3), fileName);

        Workbook book = Workbook.getWorkbook(new File(fileName));
        Sheet sheet = book.getSheet(0);
        assertEquals("sheet1", sheet.getName());
        // One title row plus three bean rows.
        assertEquals(4, sheet.getRows());
        assertEquals("序号", sheet.getCell(0, 0).getContents());
        assertEquals("海拔高度(m)", sheet.getCell(8, 0).getContents());
        assertEquals("1", sheet.getCell(0, 1).getContents());
        assertEquals("2026-12-15 10:02:00", sheet.getCell(1, 3).getContents());
        assertEquals("2.5℃", sheet.getCell(2, 3).getContents());
        // The bean sets no value3, so column 3 holds an empty cell.
        assertEquals("", sheet.getCell(3, 3).getContents());
        assertEquals("海拔2", sheet.getCell(8, 3).getContents());
        book.close();
    }

    @Test
    public void eachSheetKeepsItsRowsWhenLaterSheetsAreWritten() throws Exception {
        String fileName = new File(tmp.getRoot(), "b.xls").getPath();
        String[] titles = {"index", "time", "temp", "humidity"};

        // Creates a file that, as the checks below show, has two sheets, each starting with the
        // title row.
        ExcelUtil.initExcelSheet(fileName, titles, "sheet1", 1);
        ExcelUtil.writeObjListToExcel(rows(0, 2), fileName, 0);
        ExcelUtil.writeObjListToExcel(rows(2, 3), fileName, 1);
        // Writing an empty list leaves sheet 1 as it was: the title row plus the one bean row.
        ExcelUtil.writeObjListToExcel(Collections.<ProjectBean>emptyList(), fileName, 1);

        Workbook book = Workbook.getWorkbook(new File(fileName));
        assertEquals(2, book.getNumberOfSheets());
        // Sheet 0 still holds its title row and two bean rows after sheet 1 was written.
        assertEquals(3, book.getSheet(0).getRows());
        assertEquals("2", book.getSheet(0).getCell(0, 2).getContents());
        assertEquals("index", book.getSheet(1).getCell(0, 0).getContents());
        assertEquals(2, book.getSheet(1).getRows());
        assertEquals("3", book.getSheet(1).getCell(0, 1).getContents());
        book.close();
    }
}
