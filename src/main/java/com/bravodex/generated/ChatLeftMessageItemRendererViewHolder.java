/*
 * Holds a left chat message row's message text, gift message text and image views, resolved once
 * in the constructor so binding code reads the public fields directly.
 */
package com.bravodex.generated;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.linduuus.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravodex.autoadapter.renderables.AutoViewHolder;

public final class ChatLeftMessageItemRendererViewHolder extends AutoViewHolder {
	public final AppCompatTextView tvMessage;
	public final AppCompatTextView tvGiftMessage;
	public final SimpleDraweeView ivImage;

	public ChatLeftMessageItemRendererViewHolder (View itemView) {
		super(itemView);
		tvMessage = (AppCompatTextView) findViewById(R.id.tvMessage);
		tvGiftMessage = (AppCompatTextView) findViewById(R.id.tvGiftMessage);
		// The cast expects ivImage to be a SimpleDraweeView; a view of another type throws
		// ClassCastException here.
		ivImage = (SimpleDraweeView) findViewById(R.id.ivImage);
	}

}
