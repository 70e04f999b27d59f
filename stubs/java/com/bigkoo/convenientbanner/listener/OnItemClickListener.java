// Stand-in for the ConvenientBanner library (not served).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
	void onItemClick(int position);
}
