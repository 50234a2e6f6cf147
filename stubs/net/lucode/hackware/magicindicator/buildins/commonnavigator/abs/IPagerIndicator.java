// Stand-in for MagicIndicator's IPagerIndicator: marks the view drawn as a tab bar's indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
