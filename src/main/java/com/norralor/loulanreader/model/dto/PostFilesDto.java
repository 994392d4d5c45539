/*
 * Wraps the volume list under pathDb; each PathDbBean pairs an id string with a name. The list is
 * returned as stored and is null when nothing set it.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * Files (volumes) of an online book.
 */
public class PostFilesDto {
    private List<PathDbBean> pathDb;

    public List<PathDbBean> getPathDb() {
        return pathDb;
    }

    /**
     * One file: id is the pathid used for reading.
     */
    public static class PathDbBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
