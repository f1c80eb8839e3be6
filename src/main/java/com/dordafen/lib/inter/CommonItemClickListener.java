package com.dordafen.lib.inter;

public interface CommonItemClickListener {
    void onItemClick(int position);
}
