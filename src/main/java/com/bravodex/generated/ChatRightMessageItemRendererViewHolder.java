/*
 * Holds a right chat message row's message text, image and gift message text views, resolved once
 * in the constructor so binding code reads the public fields directly.
 */
package com.bravodex.generated;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.linduuus.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravodex.autoadapter.renderables.AutoViewHolder;

public final class ChatRightMessageItemRendererViewHolder extends AutoViewHolder {
	public final AppCompatTextView tvMessage;
	public final SimpleDraweeView ivImage;
	public final AppCompatTextView tvGiftMessage;

	public ChatRightMessageItemRendererViewHolder (View itemView) {
		super(itemView);
		tvMessage = (AppCompatTextView) findViewById(R.id.tvMessage);
		ivImage = (SimpleDraweeView) findViewById(R.id.ivImage);
		// These ids match the left holder's, so both layouts must define tvMessage, ivImage and
		// tvGiftMessage with these view types.
		tvGiftMessage = (AppCompatTextView) findViewById(R.id.tvGiftMessage);
	}

}
