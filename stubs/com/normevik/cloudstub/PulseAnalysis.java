package com.normevik.cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cloud's analysis of the BM40/BM41 heart-rate add-on's samples
 * (api/deDataBm40/saveDeDataBm40, served by {@link CloudServer}). From the samples alone it computes:
 * - rrInterval: the spacing of successive pulse peaks, in ms (a JSON array);
 * - htrate: the heart rate, 60000 / the mean of those intervals, in beats per minute;
 * - spo: SpO2 = 110 - 25 R, R the red/infrared ratio of (pulse amplitude / mean level), where every
 *   sample carries both channels;
 * - pulseWave: the infrared samples less their lowest one (a JSON array).
 * Nothing else is computed: blood pressure (sbp, dbp) and HRV (hrv) are answered empty, the rest
 * (fatigue, ...) left out.
 * Samples: the 12 text bytes of each 18-byte record of the add-on's A5 0x82 03 frames, as A5ParseUtil
 * and BM41ParseUtil keep them; the eight-electrode scale sends them joined, the four-electrode scale as
 * a JSON array. Each is Base64 of 9 bytes: red, infrared and a third channel (not read), 24-bit
 * big-endian each, taken at 51.2 a second (3072 samples in the 60 s the app asks the add-on to collect).
 * A pulse peak is the highest sample of each run above the infrared signal's one-second moving mean.
 */
final class PulseAnalysis {
    static final double RATE = 3072 / 60.0;

    static Map<String, Object> analyse(String data) {
        List<String> samples = new ArrayList<>();
        if (data.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) samples.add(e.getAsString());
        } else {
            for (int i = 0; i + 12 <= data.length(); i += 12) samples.add(data.substring(i, i + 12));
        }
        int n = samples.size();
        double[] red = new double[n], ir = new double[n];
        boolean both = true;
        for (int i = 0; i < n; i++) {
            byte[] b = Base64.getDecoder().decode(samples.get(i));
            red[i] = (b[0] & 0xFF) << 16 | (b[1] & 0xFF) << 8 | b[2] & 0xFF;
            ir[i] = (b[3] & 0xFF) << 16 | (b[4] & 0xFF) << 8 | b[5] & 0xFF;
            both &= red[i] > 0 && ir[i] > 0;
        }
        double[] pulse = pulse(ir);
        List<Integer> peaks = new ArrayList<>();
        int best = -1;
        boolean started = false;
        for (int i = 0; i < n; i++) {
            if (pulse[i] > 0 && started) {
                best = best < 0 || pulse[i] > pulse[best] ? i : best;
            } else if (pulse[i] <= 0) {
                if (best >= 0) peaks.add(best);
                best = -1;
                started = true;
            }
        }
        List<Long> rr = new ArrayList<>();
        double sum = 0;
        for (int k = 1; k < peaks.size(); k++) {
            rr.add(Math.round((peaks.get(k) - peaks.get(k - 1)) * 1000 / RATE));
            sum += rr.get(k - 1);
        }
        double min = Double.MAX_VALUE;
        for (double v : ir) min = Math.min(min, v);
        List<Long> wave = new ArrayList<>();
        for (double v : ir) wave.add(Math.round(v - min));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("htrate", rr.isEmpty() ? "" : String.valueOf(Math.round(60000 * rr.size() / sum)));
        result.put("spo", rr.isEmpty() || !both ? ""
                : String.valueOf(Math.min(100, Math.round(110 - 25 * level(pulse(red), red) / level(pulse, ir)))));
        result.put("rrInterval", rr.isEmpty() ? "" : rr.toString().replace(" ", ""));
        result.put("pulseWave", wave.isEmpty() ? "" : wave.toString().replace(" ", ""));
        for (String none : new String[]{"sbp", "dbp", "hrv"}) result.put(none, "");
        return result;
    }

    /** The signal less its one-second moving mean. */
    private static double[] pulse(double[] x) {
        double[] out = new double[x.length];
        int half = (int) (RATE / 2);
        for (int i = 0; i < x.length; i++) {
            double s = 0;
            int from = Math.max(0, i - half), to = Math.min(x.length, i + half + 1);
            for (int j = from; j < to; j++) s += x[j];
            out[i] = x[i] - s / (to - from);
        }
        return out;
    }

    /** The pulse amplitude (root mean square) over the mean level. */
    private static double level(double[] pulse, double[] x) {
        double ac = 0, dc = 0;
        for (int i = 0; i < x.length; i++) {
            ac += pulse[i] * pulse[i];
            dc += x[i];
        }
        return Math.sqrt(ac / x.length) / (dc / x.length);
    }
}
