package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * 首页游戏分组.
 */
public class HomeGameListBean {
    private List<GameBaseVoListDTO> gameBaseVoList;

    public List<GameBaseVoListDTO> getGameBaseVoList() {
        return gameBaseVoList;
    }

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
