/*
 * Provides fixed, in-memory lists of display data: the home and community category entries, the
 * forum section ids, and the newcomer and daily sign-in tasks. Each getter builds its list on the
 * first call, stores it in a static field and returns that same list instance on every later call.
 * Because the instance is shared, a caller that changes the returned list changes what every other
 * caller sees. Entries are added in the order they appear on screen.
 */
package com.norralor.loulanreader.app;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public static final String TTS_APP_ID = "YOUR_TTS_APP_ID";
    public static final String TTS_API_KEY = "YOUR_TTS_API_KEY";
    public static final String TTS_SECRET_KEY = "YOUR_TTS_SECRET_KEY";


    /**
     * Stays null until the first getHomeClassifies call fills it.
     */
    private static List<HomeClassifyDto> sHomeClassifies;
    private static List<HomeTagDto> sHomeTags;

    /**
     * Builds nine entries. Each pairs a drawable, a label and a number given as the third
     * constructor argument. Some of these numbers (9, 10, 13, 84) also appear as string ids in
     * getClassifies.
     */
    public static List<HomeClassifyDto> getHomeClassifies() {
        if (sHomeClassifies == null) {
            sHomeClassifies = new ArrayList<>();
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_yq, "都市言情", 9));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_gengmei, "耽美同人", 10));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_wx, "武侠玄幻", 8));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_kehuan, "科幻恐怖", 12));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_study, "学习管理", 16));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_history, "军事历史", 13));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_wenxue, "中外文学", 14));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_zhichang, "官场职场", 84));
            sHomeClassifies.add(new HomeClassifyDto(R.drawable.ic_home_xiuxian, "生活休闲", 75));
        }
        return sHomeClassifies;
    }

    public static List<HomeTagDto> getHomeTags() {
        return sHomeTags;
    }

    /**
     * Filled lazily by getCommunityClassifies. It has the same entry shape as the home list.
     */
    private static List<HomeClassifyDto> sCommunityClassifies;

    /**
     * Builds the nine community entries in display order, using the same drawable, label and
     * number layout as getHomeClassifies.
     */
    public static List<HomeClassifyDto> getCommunityClassifies() {
        if (sCommunityClassifies == null) {
            sCommunityClassifies = new ArrayList<>();
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_recommend, "好书推荐", 165));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_shuping, "品文书评", 166));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_seasrch, "求书找书", 3));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_tea, "楼兰茶馆", 19));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_wenxue, "原创文学", 71));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_tietu, "缤纷贴图", 70));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_manhua, "漫画天堂", 83));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_music, "音乐欣赏", 67));
            sCommunityClassifies.add(new HomeClassifyDto(R.drawable.ic_community_star, "时尚明星", 87));
        }
        return sCommunityClassifies;
    }

    private static List<SectionDto.ForumdbBean> sClassifies;

    /**
     * Unlike the category entries, the ids here are Strings, so "84" here and 84 in
     * getHomeClassifies are different types carrying the same digits.
     */
    public static List<SectionDto.ForumdbBean> getClassifies() {
        if (sClassifies == null) {
            sClassifies = new ArrayList<>();
            sClassifies.add(new SectionDto.ForumdbBean("9", "言情"));
            sClassifies.add(new SectionDto.ForumdbBean("10", "耽美"));
            sClassifies.add(new SectionDto.ForumdbBean("9", "精品"));
            sClassifies.add(new SectionDto.ForumdbBean("13", "历史"));
            sClassifies.add(new SectionDto.ForumdbBean("84", "都市"));
        }
        return sClassifies;
    }

    private static List<SignTaskDto> sNewerTasks;

    /**
     * Builds four one-time tasks. The last argument is the coin reward, and it matches the figure
     * written into the description text (20 for each binding or avatar task, 100 for the first
     * recharge). The description is a literal, so changing the reward means editing both.
     */
    public static List<SignTaskDto> getNewerTasks() {
        if (sNewerTasks == null) {
            sNewerTasks = new ArrayList<>();
            sNewerTasks.add(new SignTaskDto(R.drawable.ic_sign_bind_qq, "绑定QQ", "首次绑定QQ，即可领取20楼兰币", 1, 20));
            sNewerTasks.add(new SignTaskDto(R.drawable.ic_sign_bind_phone, "绑定手机", "首次绑定手机号，即可领取20楼兰币", 1, 20));
            sNewerTasks.add(new SignTaskDto(R.drawable.ic_sign_change_avatar, "更换头像", "首次修改头像，即可领取20楼兰币", 1, 20));
            sNewerTasks.add(new SignTaskDto(R.drawable.ic_sign_first_rechager, "首次充值", "首次充值，即可领取100楼兰币", 1, 100));
        }
        return sNewerTasks;
    }

    private static List<SignTaskDto> sDayTasks;

    /**
     * Builds four daily tasks with rewards of 10, 5, 5 and 10 coins. As with the newcomer tasks,
     * each reward is repeated inside the description string.
     */
    public static List<SignTaskDto> getDayTasks() {
        if (sDayTasks == null) {
            sDayTasks = new ArrayList<>();
            sDayTasks.add(new SignTaskDto(R.drawable.ic_sign_post, "每日发帖", "每日发表1个主题贴，即可领取10楼兰币", 1, 10));
            sDayTasks.add(new SignTaskDto(R.drawable.ic_sign_reply, "每日回帖", "每日回复任意一贴，即可领取5楼兰币", 1, 5));
            sDayTasks.add(new SignTaskDto(R.drawable.ic_sign_share, "每日分享", "每日分享任意书籍，即可领取5楼兰币", 1, 5));
            sDayTasks.add(new SignTaskDto(R.drawable.ic_sign_read, "每日阅读", "每日阅读十分钟以上，即可领取10楼兰币", 1, 10));
        }
        return sDayTasks;
    }

}
