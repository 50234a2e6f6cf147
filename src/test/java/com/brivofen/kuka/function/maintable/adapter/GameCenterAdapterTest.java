/*
 * Checks three game-center adapters by feeding them Gson-built beans, hosting each in a
 * `RecyclerView` through `AdapterHost`, and reading the laid-out rows. Each adapter gets
 * `taps::add` as its click callback, so `taps` records, in order, the bean handed back for a
 * tapped row. Row limits, badges and labels are asserted against the position and bean data bound
 * to each row.
 */
package com.brivofen.kuka.function.maintable.adapter;

import static com.brivofen.kuka.AdapterHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.HomeGameListBean.GameBaseVoListDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCenterAdapterTest {
    private final Activity a = activity();
    private final List<GameBaseVoListDTO> taps = new ArrayList<>();

    /**
     * Builds `n` beans whose names and descriptions end in their 1-based index, written as lenient
     * JSON with unquoted keys and single quotes. Row 9 of twelve therefore carries the description
     * ending in 10.
     */
    private static List<GameBaseVoListDTO> games(int n) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            rows.add("{gameName:'游戏" + i + "',gameDesc:'简介" + i + "'}");
        }
        return beans(GameBaseVoListDTO.class, "[" + String.join(",", rows) + "]");
    }

    @Test
    public void gridShowsHeatLabelWhenShownAndReportsIconTaps() {
        // `isShow` 0 shows the heat label and 1 hides it; the third game has no `appLibrary` at
        // all, yet it must still bind and report its icon tap.
        List<GameBaseVoListDTO> list = beans(GameBaseVoListDTO.class, "[{gameName:'星海',appLibrary:{isShow:0,salesHeat:'热销'}},"
                + "{gameName:'赛车',appLibrary:{isShow:1,salesHeat:'热'}},{gameName:'棋牌'}]");
        GameCenter1Adapter adapter = new GameCenter1Adapter(a, taps::add);
        adapter.setData(list);
        RecyclerView rv = show(a, adapter, null);
        assertEquals("星海", text(row(rv, 0), R.id.tv_name));
        assertEquals("热销", text(row(rv, 0), R.id.tv_hot));
        assertEquals(View.VISIBLE, shown(row(rv, 0), R.id.tv_hot));
        assertEquals(View.GONE, shown(row(rv, 1), R.id.tv_hot));
        row(rv, 2).findViewById(R.id.iv_pic).performClick();
        assertSame(list.get(2), taps.get(0));
    }

    @Test
    public void secondSectionShowsAtMostFourGames() {
        List<GameBaseVoListDTO> list = games(6);
        GameCenter2Adapter adapter = new GameCenter2Adapter(a, taps::add);
        adapter.setData(list);
        RecyclerView rv = show(a, adapter, null);
        assertEquals(4, rv.getChildCount());
        assertEquals("游戏4", text(row(rv, 3), R.id.tv_title));
        row(rv, 3).performClick();
        assertSame(list.get(3), taps.get(0));
    }

    @Test
    public void rankingShowsTenRowsBadgesOnTopThree() {
        List<GameBaseVoListDTO> list = games(12);
        GameCenter4Adapter adapter = new GameCenter4Adapter(a, taps::add);
        adapter.setData(list);
        RecyclerView rv = show(a, adapter, null);
        assertEquals(10, rv.getChildCount());
        int[] badges = {R.mipmap.game_rank_1, R.mipmap.game_rank_2, R.mipmap.game_rank_3};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, shown(row(rv, i), R.id.iv_top3));
            assertEquals(View.GONE, shown(row(rv, i), R.id.iv_num));
            assertTrue(isRes(((ImageView) row(rv, i).findViewById(R.id.iv_top3)).getDrawable(), badges[i]));
            assertTrue(isRes(row(rv, i).getBackground(), R.mipmap.game_rank_item_bg));
        }
        assertEquals(View.GONE, shown(row(rv, 3), R.id.iv_top3));
        assertEquals("4", text(row(rv, 3), R.id.iv_num));
        assertEquals("10", text(row(rv, 9), R.id.iv_num));
        assertEquals("简介10", text(row(rv, 9), R.id.tv_text));
        row(rv, 9).findViewById(R.id.cl_item).performClick();
        assertSame(list.get(9), taps.get(0));
    }
}
