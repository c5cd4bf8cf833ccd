/*
 * Chooses a category for a free-text label by scoring it against labels that already have a
 * category. Each known label is compared word by word with the new one. A word pair scores 1.0
 * when the trimmed, lowercased words are equal; otherwise it takes a model score from
 * WordVectorService when both words are in the dictionary index map, and is skipped when either is
 * missing. Pair scores are averaged per known label and label scores per category. The category
 * with the highest average wins if that average reaches 0.35.
 */
package co.meltato.component.ai;

import java.util.HashMap;
import java.util.Map;

class SmartCategorizationService {

    /**
     * Dictionary word to its index in the word-vector model; only words present as keys can be
     * scored by the model.
     */
    private Map<String, Integer> wordDistance;

    private static final double MAX_SIMILARITY = 1.0d;
    private static final double SIMILARITY_THRESHOLD = 0.35;
    /**
     * Splits on runs of whitespace; a label that starts with whitespace yields an empty first
     * word.
     */
    private static final String WORD_SEPARATOR = "\\s+";

    SmartCategorizationService(Map<String, Integer> wordDistance) {
        this.wordDistance = wordDistance;
    }

    <C> C categorize(String noteLabel, Map<String, C> userCategoryMap, WordVectorService wordVectorService) {
        return getCategoryWithMaxAvgValue(calcSimilaritySums(noteLabel, userCategoryMap, wordVectorService));
    }

    private <C> Map<C, SimilaritySum> calcSimilaritySums(String noteLabel, Map<String, C> userCategoryMap, WordVectorService wordVectorService) {
        Map<C, SimilaritySum> similaritySums = new HashMap<>(userCategoryMap.size());

        for (String userNote : userCategoryMap.keySet()) {
            C category = userCategoryMap.get(userNote);
            // Several notes can share one category, so their scores go into one SimilaritySum. A
            // category whose notes never score still gets an empty entry, which the selection step
            // skips.
            SimilaritySum similaritySum = similaritySums.get(category);
            if (similaritySum == null) {
                similaritySum = new SimilaritySum();
                similaritySums.put(category, similaritySum);
            }

            Double similarity = doCalcSimilarity(noteLabel, userNote, wordVectorService);
            if (similarity == null) {
                continue;
            }

            similaritySum.add(similarity);
        }

        return similaritySums;
    }

    private Double doCalcSimilarity(String label, String dictionaryLabel, WordVectorService wordVectorService) {
        String[] labelWords = splitLabel(label);
        String[] dictionaryWords = splitLabel(dictionaryLabel);

        boolean wordsFound = false;
        int wordSimilarities = 0;
        double similaritySum = 0;

        for (String labelWord : labelWords) {
            for (String dictionaryWord : dictionaryWords) {
                Double wordSimilarity = calcWordSimilarity(labelWord, dictionaryWord, wordVectorService);
                if (wordSimilarity == null) {
                    // Probably the words don't exist in the dictionary
                    continue;
                }

                if (!wordsFound) wordsFound = true;

                similaritySum += wordSimilarity;
                wordSimilarities++;
            }
        }

        // Mean over scored word pairs. For "coffee shop" against "coffee", where shop is not in
        // the dictionary, only the exact match scores: 1.0 / 1 = 1.0. Null means no pair scored,
        // and the note is left out of its category's sum.
        return wordsFound ? similaritySum / (double) wordSimilarities : null;
    }

    private String[] splitLabel(String label) {
        return label.split(WORD_SEPARATOR);
    }

    private Double calcWordSimilarity(String a, String b, WordVectorService wordVectorService) {
        if (normalizeWord(a).equals(normalizeWord(b))) return MAX_SIMILARITY;

        // Lookups use the normalized form, so a dictionary entry is found only if it is already
        // trimmed and lowercase.
        if (wordDistance.containsKey(normalizeWord(a)) && wordDistance.containsKey(normalizeWord(b))) {
            return wordVectorService.getSimilarity(wordDistance.get(normalizeWord(a)), wordDistance.get(normalizeWord(b)));
        }

        return null;
    }

    private String normalizeWord(String word) {
        return word == null ? null : word.trim().toLowerCase();
    }

    private <C> C getCategoryWithMaxAvgValue(Map<C, SimilaritySum> similaritySums) {
        C selectedCategory = null;
        // Starting at Double.MIN_VALUE, the smallest positive double, means a category whose
        // average is zero or below is never picked.
        double maxAvgValue = Double.MIN_VALUE;

        for (C category : similaritySums.keySet()) {
            SimilaritySum similaritySum = similaritySums.get(category);

            if (!similaritySum.hasValue()) continue;

            double avgValue = similaritySum.getSum() / similaritySum.getCount();

            if (avgValue > maxAvgValue) {
                maxAvgValue = avgValue;
                selectedCategory = category;
            }
        }

        // Threshold
        if (maxAvgValue < SIMILARITY_THRESHOLD) {
            // Example: averages of 0.3 and 0.2 select the first category, but 0.3 < 0.35, so null
            // is returned.
            selectedCategory = null;
        }

        return selectedCategory;
    }
}
