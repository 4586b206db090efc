/*
 * Holds two fixed lists of short encouraging lines, one in Chinese and one in English. Each list
 * has 24 entries, so any index in 0..23 is valid in either list.
 */
package app.finance;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Quotes {
    /**
     * Immutable list built by listOf; the order is fixed, so a stored index always points to the
     * same line.
     */
    public static final List chineseQuotes = CollectionsKt.listOf(new String[]{"今天也要温柔地对待自己。", "小步前进，也是在靠近理想生活。", "把账单理清，把心也理顺。", "每一次按时完成，都是对自己的奖励。", "生活不必完美，但要从容。", "你值得被好好提醒，也值得被好好休息。", "认真记录时间的人，会更珍惜当下。", "愿今天的你，轻盈且有力量。", "慢一点也没关系，方向对了就好。", "阳光会照进认真生活的每个角落。", "今天的小确幸，就是明天的底气。", "相信自己，你比想象中更靠谱。", "把今天过好，就是对未来最好的投资。", "心怀希望，步履不停。", "每一次出发，都值得被鼓励。", "生活会有起伏，但你可以稳稳向前。", "温柔且坚定，就是最好的状态。", "今天的努力，会让明天的自己感谢你。", "保持热爱，奔赴下一场山海。", "心有所向，日有所光。", "好好生活，慢慢遇见更好的自己。", "请相信，好事正在来的路上。", "你正在做的每一件小事，都很有意义。", "向上走的日子，连风都是温柔的。"});
    /**
     * Same length and order as chineseQuotes; most entries at the same index carry the same idea
     * in English.
     */
    public static final List englishQuotes = CollectionsKt.listOf(new String[]{"Be gentle with yourself today.", "Small steps still move you forward.", "Clear bills, clear mind.", "Every on-time task is a gift to yourself.", "Life need not be perfect to be good.", "You deserve good reminders and good rest.", "Those who track time cherish the present.", "May today be light and strong for you.", "It's okay to go slowly when your direction is right.", "Sunshine finds those who live with care.", "Today's little joys become tomorrow's confidence.", "You are more capable than you think.", "Living well today is the best gift to your future.", "Keep hope in your heart and keep moving.", "Every new start deserves encouragement.", "Life has ups and downs; you can keep going steady.", "Gentle and steady is a beautiful way to be.", "Today's effort will thank you tomorrow.", "Stay curious, stay kind, stay upward.", "Where your heart leads, light will follow.", "Live well, and meet a better you along the way.", "Good things are on their way—believe it.", "Every small thing you do matters.", "On days you rise, even the breeze feels kind."});
}
