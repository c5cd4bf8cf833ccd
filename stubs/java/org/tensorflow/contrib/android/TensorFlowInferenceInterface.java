// Stands in for TensorFlow's Android inference interface (tensorflow-android 1.13.1), whose native library can't
// load on the JVM. It runs the app's word-pair model: the model asset holds one word vector per line, in the
// order of the word ids of words.txt, and the output for each fed pair of ids is their cosine similarity.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TensorFlowInferenceInterface {
    /** The model's input node: int word ids, shape [rows, 2]. */
    private static final String INPUT_NODE = "input_layer";
    /** The model's output node: one float per input row. */
    private static final String OUTPUT_NODE = "output";

    private final float[][] vectors;
    private final Map<String, int[]> feeds = new HashMap<>();
    private final Map<String, float[]> outputs = new HashMap<>();

    public TensorFlowInferenceInterface(AssetManager assetManager, String model) {
        List<float[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(model), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] values = line.trim().split("\\s+");
                float[] vector = new float[values.length];
                for (int i = 0; i < values.length; i++) {
                    vector[i] = Float.parseFloat(values[i]);
                }
                rows.add(vector);
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to load model from '" + model + "'", e);
        }
        vectors = rows.toArray(new float[0][]);
    }

    public void feed(String inputName, int[] src, long... dims) {
        feeds.put(inputName, src);
    }

    /** Scores every fed pair of word ids. The feeds are used up, as in TensorFlow. */
    public void run(String[] outputNames, boolean enableStats) {
        int[] ids = feeds.get(INPUT_NODE);
        float[] similarities = new float[ids.length / 2];
        for (int row = 0; row < similarities.length; row++) {
            similarities[row] = cosine(vectors[ids[2 * row]], vectors[ids[2 * row + 1]]);
        }
        outputs.put(OUTPUT_NODE, similarities);
        feeds.clear();
    }

    public void fetch(String outputName, float[] dst) {
        float[] values = outputs.get(outputName);
        System.arraycopy(values, 0, dst, 0, values.length);
    }

    public void close() {
        feeds.clear();
        outputs.clear();
    }

    private static float cosine(float[] a, float[] b) {
        double dot = 0, normA = 0, normB = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            normA += a[i] * a[i];
            normB += b[i] * b[i];
        }
        return (float) (dot / Math.sqrt(normA * normB));
    }
}
