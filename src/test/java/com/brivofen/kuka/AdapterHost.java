/*
 * Test helpers for checking list adapters. A started empty activity hosts a new RecyclerView
 * holding the adapter. Layout is forced at a fixed size so that view holders are bound, and rows
 * are then read by view id for text, visibility or drawable resource. Gson turns JSON arrays into
 * typed beans to feed the adapters.
 */
package com.brivofen.kuka;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Shows an adapter in a RecyclerView of a Robolectric activity and reads its rows. */
public final class AdapterHost {
    public static Activity activity() {
        // setup runs create, start and resume, so the activity can take a content view.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static <T> List<T> beans(Class<T> type, String json) {
        // getParameterized builds the type List<type> at runtime, which a plain Class cannot
        // express.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static RecyclerView show(Activity a, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager lm) {
        RecyclerView rv = new RecyclerView(a);
        // A null manager means a vertical LinearLayoutManager.
        rv.setLayoutManager(lm != null ? lm : new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        return layout(rv);
    }

    public static RecyclerView layout(RecyclerView rv) {
        // Fixed 1080 by 20000 px sizes bind rows without a real window; the tall height lets many
        // rows be laid out at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    public static View row(RecyclerView rv, int position) {
        // Only positions bound during layout have a holder; any other position gives null here,
        // and the call throws NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Drawables loaded from one resource share its constant state. */
    public static boolean isRes(Drawable d, int resId) {
        // Matching constant states tells whether d was loaded from resId without comparing pixels;
        // a null d gives false.
        return d != null && d.getConstantState() == ContextCompat.getDrawable(
                RuntimeEnvironment.getApplication(), resId).getConstantState();
    }
}
