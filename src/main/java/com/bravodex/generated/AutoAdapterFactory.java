package com.bravodex.generated;

import com.bravodex.autoadapter.SortedAutoAdapter;

public final class AutoAdapterFactory {

	public static SortedAutoAdapter createSortedAutoAdapter () {
		return new SortedAutoAdapter(new ViewHolderFactoryImpl());
	}

}
