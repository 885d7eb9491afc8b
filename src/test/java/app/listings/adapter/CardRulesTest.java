/*
 * Checks CardParser.parseCards and CardViewHolder.calculateVisiblePercent. The parser maps each
 * known card_type to its card class and drops unknown types, entries with a bad id and entries
 * without card_type; list cards pick a subclass from list_type and parse their children with the
 * same dropping. Input that is not JSON gives an empty list. The visible percent is the share of
 * the child rectangle's area that lies inside the parent rectangle.
 */
package app.listings.adapter;

import android.graphics.Rect;
import android.view.View;

import app.TestBackend;
import app.listings.cards.lists.GridListCard;
import app.listings.cards.lists.HorizontalListCard;
import app.listings.cards.lists.StaggeredListCard;
import app.listings.cards.lists.VerticalListCard;

import com.altenix.official.ui.listings.cards.HeaderCard;
import com.altenix.official.ui.listings.cards.ImageCard;
import com.altenix.official.ui.listings.cards.PostCard;
import com.altenix.official.ui.listings.cards.lists.CarousalListCard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void parserMapsEachTypeAndSkipsUnknownOnes() {
        // Single-quoted keys and strings are accepted by the parser.
        List<Card> cards = CardParser.parseCards("["
                + "{'card_type':'post','data':{'id':7,'title':'T'}},"
                + "{'card_type':'image','data':{'image_url':'u'}},"
                + "{'card_type':'header','data':{'text':'H'}},"
                + "{'card_type':'poll','data':{}},"
                + "{'card_type':'post','data':{'id':'x'}},"
                + "{'data':{}},"
                + "{'card_type':'list','list_type':'grid','column_count':3,'data':[{'card_type':'post','data':{'id':1}},{'card_type':'poll','data':{}}]},"
                + "{'card_type':'list','list_type':'horizontal','data':[]},"
                + "{'card_type':'list','list_type':'staggered','data':[]},"
                + "{'card_type':'list','list_type':'carousal','data':[]},"
                + "{'card_type':'list','list_type':'vertical','data':[]}]");
        // Of 11 entries, three are dropped (the poll, the post whose id is "x" and the entry with
        // no card_type), leaving 8.
        assertEquals(8, cards.size());
        assertEquals(7, ((PostCard) cards.get(0)).getId());
        assertTrue(cards.get(1) instanceof ImageCard);
        assertTrue(cards.get(2) instanceof HeaderCard);
        GridListCard grid = (GridListCard) cards.get(3);
        assertEquals(3, grid.columnCount);
        // The grid's poll child is dropped by the same rule, leaving 1 of 2 children.
        assertEquals(1, grid.getChildren().size());
        assertTrue(cards.get(4) instanceof HorizontalListCard);
        // A staggered list with no column_count gets 2 columns.
        assertEquals(2, ((StaggeredListCard) cards.get(5)).columnCount);
        assertTrue(cards.get(6) instanceof CarousalListCard);
        assertTrue(cards.get(7) instanceof VerticalListCard);
        // Malformed input yields an empty list rather than an exception.
        assertEquals(0, CardParser.parseCards("not json").size());
    }

    @Test
    public void visibleShareIsTheOverlapOfChildAndParent() {
        // A minimal anonymous subclass with an empty bind, only to reach calculateVisiblePercent.
        CardViewHolder holder = new CardViewHolder(new View(RuntimeEnvironment.getApplication())) {
            @Override
            public void bind(Card card) {
            }
        };
        Rect parent = new Rect(0, 0, 100, 100);
        // A 40 by 40 child wholly inside the parent is 100% visible.
        assertEquals(100, holder.calculateVisiblePercent("", parent, new Rect(10, 10, 50, 50)));
        // The child spans y 25 to 125; rows 25 to 100 overlap, 75 of its 100 rows, so 7500 of
        // 10000 area gives 75.
        assertEquals(75, holder.calculateVisiblePercent("", parent, new Rect(0, 25, 100, 125)));
        // No overlap gives 0.
        assertEquals(0, holder.calculateVisiblePercent("", parent, new Rect(200, 200, 300, 300)));
    }
}
