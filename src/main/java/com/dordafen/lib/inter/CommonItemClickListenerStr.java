package com.dordafen.lib.inter;

public interface CommonItemClickListenerStr {
    void onItemClick(String item);
}
