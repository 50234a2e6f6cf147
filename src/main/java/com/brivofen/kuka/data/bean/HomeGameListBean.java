/*
 * One game in a home-page group, held in the static nested GameBaseVoListDTO; appLibrary nests a
 * full AppLibraryVO for price and rating, and it is null when the data omits it.
 */
package com.brivofen.kuka.data.bean;

/**
 * 首页游戏分组.
 */
public class HomeGameListBean {
    public static class GameBaseVoListDTO {
        private String gameName;
        private String gameIcon;
        private String gameMainImg;
        private String gameDesc;
        private AppLibraryVO appLibrary;

        public String getGameName() {
            return gameName;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameMainImg() {
            return gameMainImg;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public AppLibraryVO getAppLibrary() {
            return appLibrary;
        }
    }
}
