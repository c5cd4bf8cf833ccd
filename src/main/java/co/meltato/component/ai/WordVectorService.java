/*
 * Scores how related two dictionary words are by running a TensorFlow model loaded from assets on
 * their indices. close releases the model, so it must come after the last getSimilarity call.
 */
package co.meltato.component.ai;

import android.content.Context;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

public class WordVectorService {

    private float[] outputValues;
    private String[] outputName = {"output"};
    private TensorFlowInferenceInterface inferenceInterface;

    public WordVectorService(Context context) {
        this.inferenceInterface = new TensorFlowInferenceInterface(context.getAssets(), "Meltato-AutoCateg-Model.pb");
        this.outputValues = new float[1];
    }

    double getSimilarity(int a, int b) {
        // Input is a 1×2 int tensor of the two word indices; the one-element output buffer is
        // reused on every call.
        inferenceInterface.feed("input_layer", new int[]{a, b}, 1, 2);
        inferenceInterface.run(outputName, false);
        inferenceInterface.fetch(outputName[0], outputValues);

        return outputValues[0];
    }

    public void close() {
        inferenceInterface.close();
    }
}
