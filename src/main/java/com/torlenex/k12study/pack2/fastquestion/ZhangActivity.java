package com.torlenex.k12study.pack2.fastquestion;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordafen.lib.base.ActBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SelectGradeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one chapter, section or lesson. Extras: "title", "data" (a JSON list of SelectGradeBean) and
 * "reqCode" (0 chapter, 1 section, 2 lesson). A tap returns result code reqCode with "id", "name" and
 * "pos" (the index in the list) and closes the screen; back returns nothing.
 */
public class ZhangActivity extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_zhang;
    }

    @Override
    public void initMain() {
        // Also used as the result code, so a caller tells chapter, section and lesson apart by
        // resultCode.
        int reqCode = getIntent().getIntExtra("reqCode", 0);
        ((TextView) findViewById(R.id.tvPageTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // "data" must hold a JSON array; the loop below iterates it without a null check.
        List<SelectGradeBean> items = new Gson().fromJson(getIntent().getStringExtra("data"),
                new TypeToken<List<SelectGradeBean>>() {
                }.getType());
        List<String> names = new ArrayList<>();
        for (SelectGradeBean item : items) {
            names.add(item.name);
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // reqCode 0 has the same value as RESULT_CANCELED, so a chapter pick is told from a
            // back press only by the returned intent being non-null.
            setResult(reqCode, new Intent()
                    .putExtra("id", items.get(position).id)
                    .putExtra("name", items.get(position).name)
                    .putExtra("pos", position));
            // One tap ends the screen, so only one item can be picked per visit.
            finish();
        });
    }
}
