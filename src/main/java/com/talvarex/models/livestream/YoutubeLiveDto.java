/*
 * Holds a video search reply as Gson fills it: page info with the result count, and a list of
 * items that each carry a video id and a snippet title. Fields map by their SerializedName keys
 * and have only getters, so any key missing from the JSON leaves its field null.
 */
package com.talvarex.models.livestream;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A video search reply. Java with getters, because callers read it both as getX() and as
 * properties.
 */
public class YoutubeLiveDto {
    @SerializedName("pageInfo")
    private PageInfoDto pageInfoDto;
    @SerializedName("items")
    private List<ChannelItemsDto> channelItemsDtoList;

    public PageInfoDto getPageInfoDto() { return pageInfoDto; }

    public List<ChannelItemsDto> getChannelItemsDtoList() { return channelItemsDtoList; }

    public static class PageInfoDto {
        /**
         * Integer, not int, so a missing count reads as null rather than 0.
         */
        @SerializedName("totalResults")
        private Integer totalResults;

        public Integer getTotalResults() { return totalResults; }
    }

    public static class ChannelItemsDto {
        @SerializedName("id")
        private VideoIdDto videoIdDto;
        @SerializedName("snippet")
        private SnippetDto snippet;

        public VideoIdDto getVideoIdDto() { return videoIdDto; }

        public SnippetDto getSnippet() { return snippet; }
    }

    public static class VideoIdDto {
        @SerializedName("videoId")
        private String videoId;

        public String getVideoId() { return videoId; }
    }

    public static class SnippetDto {
        @SerializedName("title")
        private String title;

        public String getTitle() { return title; }
    }
}
