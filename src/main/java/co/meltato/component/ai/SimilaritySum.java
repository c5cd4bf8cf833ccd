/*
 * Keeps a running total and count of similarity scores so callers can take their average.
 */
package co.meltato.component.ai;

public class SimilaritySum {
    private double sum;
    private int count;

    public void add(double value) {
        sum += value;
        count++;
    }

    boolean hasValue() {
        return count > 0;
    }

    double getSum() {
        return sum;
    }

    public int getCount() {
        return count;
    }
}
