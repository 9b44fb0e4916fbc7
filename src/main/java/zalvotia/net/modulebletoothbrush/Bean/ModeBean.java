package zalvotia.net.modulebletoothbrush.Bean;

/**
 * 牙刷的刷牙模式(按设备保存为 JSON)
 */
public class ModeBean {
}
