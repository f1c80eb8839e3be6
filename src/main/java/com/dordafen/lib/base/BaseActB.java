package com.dordafen.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordafen.lib.SLib;

/**
 * A plain activity base: onCreate sets the layout of setViewRes() and then calls initMain().
 */
public abstract class BaseActB extends AppCompatActivity {

    protected abstract int setViewRes();

    protected abstract void initMain();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SLib.init(this);
        setContentView(setViewRes());
        initMain();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void GO(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void NEXT(Intent intent) {
        startActivity(intent);
    }
}
