/*
 * Stand-in for MagicIndicator's IPagerIndicator: the mark under the tab titles, told where the
 * titles are and where the pager stands.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onTitlesProvided(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
