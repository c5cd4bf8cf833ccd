/*
 * Turns a transaction label into a category id, first by exact match and then by similarity
 * scoring. The constructor reads words.txt from assets, one word per line, into a word-to-index
 * map and builds the categorization service from it. If that read fails, the service stays null
 * and only exact matches work. labelMap holds, per category id string, the lowercased category
 * name plus the notes mapped to it. getKeyForLabel checks labelMap before asking the service to
 * score the label against noteCategoryMap. Ids are parsed from strings, and -1 means no category.
 */
package co.meltato.component.ai;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import co.meltato.model.category.Category;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used to find a category id by label
 */
public class WordMapper {
    /**
     * Category id string to the lowercased labels that match it exactly.
     */
    private final Map<String, List<String>> labelMap = new HashMap<>();
    /**
     * Note text to category id string.
     */
    private Map<String, String> noteCategoryMap = new HashMap<>();
    private SmartCategorizationService categorizationService;

    public WordMapper(Context ctx) {
        try {
            populateDictionary(ctx.getApplicationContext().getAssets());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        labelMap.clear();
        noteCategoryMap.clear();
    }

    private void populateDictionary(AssetManager assetManager) throws IOException {
        Map<String, Integer> dictionaryWordsMap = new HashMap<>();
        // Map words
        BufferedReader labelFileReader = new BufferedReader(new InputStreamReader(assetManager.open("words.txt"), "UTF-8"));

        int wordIndex = 0;
        for (String line; (line = labelFileReader.readLine()) != null; ) {
            // Each line's position becomes its index; a repeated line keeps its later position.
            dictionaryWordsMap.put(line, wordIndex++);
        }
        categorizationService = new SmartCategorizationService(dictionaryWordsMap);

        labelFileReader.close();
    }

    public void setCategories(List<Category> categories) {
        labelMap.clear();

        for (Category category : categories) {
            // Categories flagged isOther get no name entry, though notes mapped to their id are
            // still added below.
            if (category.isOther) continue;

            List<String> labels = new ArrayList<>();
            labels.add(category.name.toLowerCase());

            labelMap.put(String.valueOf(category.id), labels);
        }

        // Notes are re-added after the rebuild so labelMap also covers them, including notes whose
        // category id is not in the list.
        for (String note : noteCategoryMap.keySet()) {
            if (labelMap.get(noteCategoryMap.get(note)) == null) {
                labelMap.put(noteCategoryMap.get(note), new ArrayList<>());
            }
            labelMap.get(noteCategoryMap.get(note)).add(note);
        }
    }

    public void setNoteCategoryMap(Map<String, String> noteCategoryMap) {
        // Notes are merged into labelMap only when the held map is empty. Later calls just replace
        // the map, and its notes reach labelMap on the next setCategories.
        if (this.noteCategoryMap.isEmpty()) {
            for (String note : noteCategoryMap.keySet()) {
                if (labelMap.get(noteCategoryMap.get(note)) == null) {
                    labelMap.put(noteCategoryMap.get(note), new ArrayList<>());
                }
                labelMap.get(noteCategoryMap.get(note)).add(note);
            }
        }

        this.noteCategoryMap = noteCategoryMap;
    }

    public int getKeyForLabel(String label, WordVectorService wordVectorService) {
        label = label.trim().toLowerCase();
        // A label of only whitespace becomes empty here and maps to -1.
        if (TextUtils.isEmpty(label)) return -1;

        int categoryKey = getCategoryIdWithDirectMapping(label);
        if (categoryKey != -1) return categoryKey;

        if (categorizationService == null) {
            return -1;
        }

        String mappedKey;
        try {
            // A non-numeric category id makes Integer.valueOf throw NumberFormatException, which
            // is caught below and gives -1.
            mappedKey = categorizationService.categorize(label, noteCategoryMap, wordVectorService);

            if (mappedKey != null) {
                return Integer.valueOf(mappedKey);
            }
        } catch (NumberFormatException e) {
            return -1;
        }

        return -1;
    }

    public List<String> getNotes() {
        return new ArrayList<>(noteCategoryMap.keySet());
    }

    public int getCategoryIdWithDirectMapping(String lowerCaseLabel) {
        for (String categoryKey : labelMap.keySet()) {
            // When the label appears under several ids, HashMap iteration order decides which id
            // is returned.
            if (labelMap.get(categoryKey).contains(lowerCaseLabel)) {
                try {
                    return Integer.valueOf(categoryKey);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }
}
