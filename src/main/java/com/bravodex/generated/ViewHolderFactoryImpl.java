/*
 * Maps chat renderers to row layouts, then layouts to view holders: getLayoutId picks a layout by
 * the renderer's class, and createViewHolder builds the view and wraps it in the matching holder.
 * The layout id is the only link between the two calls.
 */
package com.bravodex.generated;

import android.view.View;
import android.view.ViewGroup;

import app.linduuus.R;

import com.lorveza.linduu.presentation.main.chat.renderers.ChatDateItemRenderer;
import com.lorveza.linduu.presentation.main.chat.renderers.ChatLeftMessageItemRenderer;
import com.lorveza.linduu.presentation.main.chat.renderers.ChatRightMessageItemRenderer;
import com.bravodex.autoadapter.factories.AutoViewHolderFactory;
import com.bravodex.autoadapter.renderables.AutoViewHolder;
import com.bravodex.autoadapter.renderables.IRenderer;

public final class ViewHolderFactoryImpl extends AutoViewHolderFactory {

	@Override
	public int getLayoutId (IRenderer renderer) {
		if (renderer instanceof ChatLeftMessageItemRenderer) {
			return R.layout.item_chat_left_message;
		} else if (renderer instanceof ChatRightMessageItemRenderer) {
			return R.layout.item_chat_right_message;
		} else if (renderer instanceof ChatDateItemRenderer) {
			return R.layout.item_chat_date;
		}
		// -1 means no layout for this renderer; createViewHolder has no branch for -1 and would
		// return null.
		return -1;
	}

	@Override
	public AutoViewHolder createViewHolder (ViewGroup parent, int layoutId) {
		View itemView = createView(parent, layoutId);
		if (layoutId == R.layout.item_chat_date) {
			return new ChatDateItemRendererViewHolder(itemView);
		} else if (layoutId == R.layout.item_chat_right_message) {
			return new ChatRightMessageItemRendererViewHolder(itemView);
		} else if (layoutId == R.layout.item_chat_left_message) {
			return new ChatLeftMessageItemRendererViewHolder(itemView);
		}
		// Any layout id other than the three chat layouts gets null, and the view just made is not
		// used.
		return null;
	}

}
