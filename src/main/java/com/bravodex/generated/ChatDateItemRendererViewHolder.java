/*
 * Holds the date text view of an item_chat_date row, looked up once in the constructor for later
 * binding.
 */
package com.bravodex.generated;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.linduuus.R;

import com.bravodex.autoadapter.renderables.AutoViewHolder;

public final class ChatDateItemRendererViewHolder extends AutoViewHolder {
	public final AppCompatTextView tvDate;

	public ChatDateItemRendererViewHolder (View itemView) {
		super(itemView);
		tvDate = (AppCompatTextView) findViewById(R.id.tvDate);
	}

}
