// Stand-in for the ad SDK's banner view: a plain view that layouts inflate. It shows no ad and
// uses no network; loadAd only keeps the request it was handed, as the view's tag.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setTag(request);
	}
}
