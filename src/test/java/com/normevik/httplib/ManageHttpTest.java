/*
 * Checks two manage-side HTTP calls against the CloudServer. The first is the firmware lookup plus
 * download with an MD5 check; the second is the FAQ configuration query by language. Each test
 * first registers its data on the server, then makes the call through CloudCalls.await and
 * inspects the bean it gets back. download() reduces the download callbacks to one string.
 */
package com.normevik.httplib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.normevik.cloudstub.CloudServer;
import com.normevik.httplib.manage.UniversalOta.UniversalOtaUtils;
import com.normevik.httplib.manage.UniversalOta.UpgradeNewData;
import com.normevik.httplib.manage.configinfo.ConfigInfoHttpUtils;
import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ManageHttpTest {

    @Test
    public void newestBlePackageIsFoundDownloadedAndChecked() throws Exception {
        CloudServer server = CloudCalls.start();
        byte[] image = "firmware-image-v2".getBytes();
        // Both packages share the first three ids, but only the first has pid 3, as the query
        // does. Exactly one package comes back, even though the second has a higher version.
        server.addFirmware("ble", "14", "2", "3", "BM", "2.0", 0, image);
        server.addFirmware("ble", "14", "2", "9", "BM", "9.9", 0, new byte[]{9});

        Map<String, Object> query = new HashMap<>();
        query.put("deviceID", "AA:BB:CC:DD:EE:FF");
        query.put("bleVersionHead", "BM");
        // The device reports version 1.0 under head BM, and the answer offers 2.0.
        query.put("bleVersion", "1.0");
        query.put("cid", "14");
        query.put("vid", "2");
        query.put("pid", "3");
        query.put("chipType", null);
        UpgradeNewData.DataBean data = CloudCalls.await(r -> new UniversalOtaUtils().newUpGradeDataHttp(query,
                new UniversalOtaUtils.OnUpGradeDataNewListener() {
                    @Override
                    public void onSuccess(UpgradeNewData.DataBean dataBean) {
                        r.set(dataBean);
                    }

                    // A failure leaves the reference null, so await fails the test after its
                    // timeout.
                    @Override
                    public void onFail(String error) {
                    }
                }));
        assertEquals(1, data.getBlePackages().size());
        UpgradeNewData.DataBean.BlePackagesBean pkg = data.getBlePackages().get(0);
        assertEquals("2.0", pkg.getVersion());

        // A new temporary directory for each run, so no file exists there before the download.
        File file = new File(Files.createTempDirectory("ota").toFile(), "ble.bin");
        // The MD5 the server sent with the package matches the image, so the download succeeds and
        // the file holds exactly those bytes.
        assertEquals("ok", download(pkg.getDownloadUrl(), file, pkg.getMd5Sign()));
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        // A checksum that does not match the image is reported as "md5 error", and the downloaded
        // file is removed, as the next line checks.
        assertEquals("md5 error", download(pkg.getDownloadUrl(), file, "00000000000000000000000000000000"));
        assertFalse(file.exists());
    }

    @Test
    public void configEntriesComeInTheAskedLanguage() {
        CloudServer server = CloudCalls.start();
        // Two entries under the same key, in languages 2 and 0. Asking for 2 must return only the
        // first one.
        server.addConfigItem(2, "vivo_2", "https://help.example/vivo-en");
        server.addConfigItem(0, "vivo_2", "https://help.example/vivo-zh");

        AppConfigurationInfoHttpBean config = CloudCalls.await(r -> new ConfigInfoHttpUtils().postAppConfigInfoFaq(2,
                new OnHttpListener<AppConfigurationInfoHttpBean>() {
                    @Override
                    public void onSuccess(AppConfigurationInfoHttpBean data) {
                        r.set(data);
                    }

                    @Override
                    public void onFailed(AppConfigurationInfoHttpBean data) {
                    }
                }));
        assertEquals(1, config.getData().getList().size());
        assertEquals("https://help.example/vivo-en", config.getData().getList().get(0).getAppContext());
    }

    /**
     * Success maps to "ok" and failure to the error text, and progress calls are ignored. The
     * explicit AtomicReference<String> type on the lambda fixes await's type parameter.
     */
    private static String download(String url, File file, String md5) {
        return CloudCalls.await((AtomicReference<String> r) -> new UniversalOtaUtils().downOtaPackage(url, file.getPath(), md5,
                new UniversalOtaUtils.OnDownListener() {
                    @Override
                    public void onDowning(int progress) {
                    }

                    @Override
                    public void onSuccess() {
                        r.set("ok");
                    }

                    @Override
                    public void onFail(String error) {
                        r.set(error);
                    }
                }));
    }
}
