/*
 * Checks WordMapper's category suggestions with a WordVectorService built on the application
 * context. Four categories and a map from past notes to category ids as strings are given, then
 * each new label is mapped to an id, with -1 for no suggestion. The model is closed at the end.
 */
package co.meltato.component.ai;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import co.meltato.model.category.Category;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordMapperTest {

    @Test
    public void aNewNoteGetsTheCategoryWithTheNearestNotesAndADirectMatchWins() {
        Context context = RuntimeEnvironment.getApplication();
        WordMapper mapper = new WordMapper(context);
        WordVectorService model = new WordVectorService(context);

        mapper.setCategories(Arrays.asList(new Category(1, "Food", 0, 0, false, false, false),
                new Category(2, "Transport", 0, 0, false, false, false),
                new Category(3, "Home", 0, 0, false, false, false),
                new Category(4, "Fun", 0, 0, false, false, false)));
        // Keys are earlier notes, values the category ids as strings.
        Map<String, String> notes = new HashMap<>();
        notes.put("groceries", "1");
        notes.put("restaurant", "1");
        notes.put("taxi", "2");
        notes.put("fuel", "2");
        notes.put("rent", "3");
        notes.put("cinema", "4");
        notes.put("coffee", "2");
        mapper.setNoteCategoryMap(notes);

        assertEquals(1, mapper.getKeyForLabel("Pizza", model));
        assertEquals(2, mapper.getKeyForLabel("bus ticket", model));
        assertEquals(3, mapper.getKeyForLabel("electricity", model));
        // The model puts tea and coffee near food, but the user filed coffee under Transport.
        assertEquals(1, mapper.getKeyForLabel("tea", model));
        // The trailing space must not stop the direct match with the note "coffee".
        assertEquals(2, mapper.getKeyForLabel("coffee ", model));
        // Nothing near enough: no suggestion.
        assertEquals(-1, mapper.getKeyForLabel("salary", model));
        // Releases the model once all lookups are done.
        model.close();
    }
}
