/*
 * Holds a page layout description as a tree of plain data objects. A Property owns a list of
 * Components, one Page and one TabBar. Each Components pairs an id with a ComponentsProperty,
 * which carries a PropertyStyle, SwiperItem and ServiceModel lists and title settings through
 * TitleBar and TitleBarMore. Apart from getXBannerUrl, every method only stores or returns a field
 * with no checks, so setters may be called in any order, the last write wins, and unset references
 * read as null, ints as 0 and booleans as false.
 */
package com.smart.nearby.ui.bean.theme;

import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.widget.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. No serialVersionUID is declared here or in any nested class, so Java
 * serialization derives one from each class's shape, and adding, removing or retyping a field
 * makes earlier serialized copies fail to read back.
 */
public class Property implements Serializable {
    /**
     * Kept in the order given; getComponents returns this same list object, so a caller that adds
     * or removes entries through it changes this Property directly.
     */
    private List<Components> components;
    private Page page;
    private TabBar tabBar;

    public List<Components> getComponents() {
        return components;
    }

    public Page getPage() {
        return page;
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    public void setComponents(List<Components> components) {
        this.components = components;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setTabBar(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    /**
     * Declared without static, so each TabBar holds a hidden reference to the Property that
     * created it and can only be built from one, as in property.new TabBar(); serializing a TabBar
     * also writes that enclosing Property. Page and TabBarItem follow the same rule.
     */
    public class TabBar implements Serializable {
        private List<TabBarItem> items;
        /**
         * Free text with no allowed values checked here; null until setTheme is called.
         */
        private String theme;

        public List<TabBarItem> getItems() {
            return items;
        }

        public String getTheme() {
            return theme;
        }

        public void setItems(List<TabBarItem> items) {
            this.items = items;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }
    }

    /**
     * Also an inner class, so a Page cannot be created without an existing Property instance.
     */
    public class Page implements Serializable {
        private String backgroundColor;
        /**
         * Stored apart from backgroundColor; nothing in this class picks one over the other when
         * both are set.
         */
        private String backgroundImage;
        private String description;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getDescription() {
            return description;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * An inner class of Property, not of TabBar, so it is created from a Property instance even
     * though only TabBar lists it.
     */
    public class TabBarItem implements Serializable {
        /**
         * Both icon URLs are kept side by side; choosing between activeIconUrl and iconUrl for a
         * given state is left to the reader of this object.
         */
        private String activeIconUrl;
        private String iconUrl;
        /**
         * page and url are separate strings; setting one leaves the other unchanged, and either
         * may be null.
         */
        private String page;
        private String text;
        private String url;

        public String getActiveIconUrl() {
            return activeIconUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getPage() {
            return page;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setActiveIconUrl(String activeIconUrl) {
            this.activeIconUrl = activeIconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static, unlike TabBar, Page and TabBarItem, so it can be created and serialized without any
     * Property instance.
     */
    public static class Components implements Serializable {
        private String id;
        /**
         * Null until setProperty is called; readers that go on to getStyle or getItems need that
         * null case handled first.
         */
        private ComponentsProperty property;

        public String getId() {
            return id;
        }

        public ComponentsProperty getProperty() {
            return property;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProperty(ComponentsProperty property) {
            this.property = property;
        }
    }

    /**
     * Extends TitleBar and also has its own titleBar field, so title settings live in two
     * independent places: setTitle("A") on this object and getTitleBar().setTitle("B") leave
     * getTitle() as "A" and getTitleBar().getTitle() as "B".
     */
    public static class ComponentsProperty extends TitleBar {
        private ServiceModel aiData;
        private String apiUrl;
        /**
         * A plain flag with no link to interval; autoplay true with interval left at 0 is accepted
         * as is.
         */
        private boolean autoplay;
        private boolean barBottom;
        /**
         * Defaults to 0 when never set, so any layout math that divides by it has to deal with
         * that value first.
         */
        private int column;
        private String dataType;
        private String goUrl;
        /**
         * Stored as text, unlike the int margins and radii in PropertyStyle, so a reader must
         * parse height and iconSize into numbers itself.
         */
        private String height;
        private String iconBgUrl;
        private String iconSize;
        private String imgUrl;
        private String indicator;
        private int interval;
        /**
         * Holds SwiperItem entries, while list holds ServiceModel entries; the two lists are
         * separate and neither is filled from the other.
         */
        private List<SwiperItem> items;
        private List<ServiceModel> list;
        private String noticeApiUrl;
        private boolean showWeather;
        private PropertyStyle style;
        /**
         * A second TitleBar, separate from the fields this class inherits; null unless setTitleBar
         * is called.
         */
        private TitleBar titleBar;
        private String typeApiUrl;
        private boolean typeSearch;
        private String validateAPI;

        /**
         * Declared final, like isBarBottom and isTypeSearch, so a subclass cannot override how
         * these flags are read.
         */
        public final boolean isAutoplay() {
            return autoplay;
        }

        public final boolean isBarBottom() {
            return barBottom;
        }

        public final boolean isTypeSearch() {
            return typeSearch;
        }

        public ServiceModel getAiData() {
            return aiData;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public int getColumn() {
            return column;
        }

        public String getDataType() {
            return dataType;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public String getHeight() {
            return height;
        }

        public String getIconBgUrl() {
            return iconBgUrl;
        }

        public String getIconSize() {
            return iconSize;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIndicator() {
            return indicator;
        }

        public int getInterval() {
            return interval;
        }

        public List<SwiperItem> getItems() {
            return items;
        }

        public List<ServiceModel> getList() {
            return list;
        }

        public String getNoticeApiUrl() {
            return noticeApiUrl;
        }

        public PropertyStyle getStyle() {
            return style;
        }

        public TitleBar getTitleBar() {
            return titleBar;
        }

        public String getTypeApiUrl() {
            return typeApiUrl;
        }

        public String getValidateAPI() {
            return validateAPI;
        }

        public void setAiData(ServiceModel aiData) {
            this.aiData = aiData;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
        }

        public void setBarBottom(boolean barBottom) {
            this.barBottom = barBottom;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIconBgUrl(String iconBgUrl) {
            this.iconBgUrl = iconBgUrl;
        }

        public void setIconSize(String iconSize) {
            this.iconSize = iconSize;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIndicator(String indicator) {
            this.indicator = indicator;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setItems(List<SwiperItem> items) {
            this.items = items;
        }

        public void setList(List<ServiceModel> list) {
            this.list = list;
        }

        public void setNoticeApiUrl(String noticeApiUrl) {
            this.noticeApiUrl = noticeApiUrl;
        }

        public void setShowWeather(boolean showWeather) {
            this.showWeather = showWeather;
        }

        public void setStyle(PropertyStyle style) {
            this.style = style;
        }

        public void setTitleBar(TitleBar titleBar) {
            this.titleBar = titleBar;
        }

        public void setTypeApiUrl(String typeApiUrl) {
            this.typeApiUrl = typeApiUrl;
        }

        public void setTypeSearch(boolean typeSearch) {
            this.typeSearch = typeSearch;
        }

        public void setValidateAPI(String validateAPI) {
            this.validateAPI = validateAPI;
        }
    }

    /**
     * Plain style values with no unit or range checks; every radius and margin defaults to 0 and
     * bgColor to null.
     */
    public static class PropertyStyle implements Serializable {
        private String bgColor;
        /**
         * The four corner radii are stored separately, so a uniform radius needs all four setters
         * called with the same value.
         */
        private int borderBottomLeftRadius;
        private int borderBottomRightRadius;
        private int borderTopLeftRadius;
        private int borderTopRightRadius;
        private int marginBottom;
        private int marginLeft;
        private int marginRight;
        private int marginTop;

        public String getBgColor() {
            return bgColor;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBorderBottomLeftRadius(int borderBottomLeftRadius) {
            this.borderBottomLeftRadius = borderBottomLeftRadius;
        }

        public void setBorderBottomRightRadius(int borderBottomRightRadius) {
            this.borderBottomRightRadius = borderBottomRightRadius;
        }

        public void setBorderTopLeftRadius(int borderTopLeftRadius) {
            this.borderTopLeftRadius = borderTopLeftRadius;
        }

        public void setBorderTopRightRadius(int borderTopRightRadius) {
            this.borderTopRightRadius = borderTopRightRadius;
        }

        public void setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
        }

        public void setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
        }

        public void setMarginRight(int marginRight) {
            this.marginRight = marginRight;
        }

        public void setMarginTop(int marginTop) {
            this.marginTop = marginTop;
        }
    }

    /**
     * Static, so items can be built on their own and added through ComponentsProperty.setItems.
     */
    public static class SwiperItem extends SimpleBannerInfo {
        private String content;
        /**
         * An id for this item alone, separate from the id held by Components.
         */
        private String id;
        private String imgUrl;
        /**
         * An int with no mapping to a meaning in this class; defaults to 0 when never set and is
         * stored apart from jumpUrl.
         */
        private int jumpType;
        private String jumpUrl;
        /**
         * picUrl, url and videoUrl are stored only; none of them feeds getXBannerUrl.
         */
        private String picUrl;
        private String type;
        private String url;
        private String videoUrl;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * Returns the imgUrl field typed as Object, so only setImgUrl changes its result: after
         * setPicUrl("p") with imgUrl unset it still returns null.
         */
        public Object getXBannerUrl() {
            return imgUrl;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Base class for ComponentsProperty and also used as a standalone value held in its titleBar
     * field.
     */
    public static class TitleBar implements Serializable {
        private String description;
        private String descriptionColor;
        /**
         * Size and weight fields are ints that default to 0; color and alignment are strings that
         * default to null.
         */
        private int descriptionSize;
        private int descriptionWeight;
        /**
         * Null when no more settings were given, so callers must check it before reading isShow or
         * getUrl.
         */
        private TitleBarMore more;
        private String tel;
        private String textAlign;
        private String title;
        private String titleColor;
        private int titleSize;
        private int titleWeight;

        public String getDescription() {
            return description;
        }

        public String getDescriptionColor() {
            return descriptionColor;
        }

        public int getDescriptionSize() {
            return descriptionSize;
        }

        public int getDescriptionWeight() {
            return descriptionWeight;
        }

        public TitleBarMore getMore() {
            return more;
        }

        public String getTel() {
            return tel;
        }

        public String getTextAlign() {
            return textAlign;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public int getTitleWeight() {
            return titleWeight;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionColor(String descriptionColor) {
            this.descriptionColor = descriptionColor;
        }

        public void setDescriptionSize(int descriptionSize) {
            this.descriptionSize = descriptionSize;
        }

        public void setDescriptionWeight(int descriptionWeight) {
            this.descriptionWeight = descriptionWeight;
        }

        public void setMore(TitleBarMore more) {
            this.more = more;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTextAlign(String textAlign) {
            this.textAlign = textAlign;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public void setTitleSize(int titleSize) {
            this.titleSize = titleSize;
        }

        public void setTitleWeight(int titleWeight) {
            this.titleWeight = titleWeight;
        }
    }

    /**
     * Static, so it can be created without a TitleBar and attached through setMore.
     */
    public static class TitleBarMore implements Serializable {
        private boolean show;
        private String text;
        private String type;
        private String url;

        /**
         * Final, so subclasses cannot change how show is read; false when never set.
         */
        public final boolean isShow() {
            return show;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
