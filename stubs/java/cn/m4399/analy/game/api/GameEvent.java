// Stand-in for the game analytics SDK's purchase and recharge events: committed and kept like MobileEvent; nothing goes over the network.
package cn.m4399.analy.game.api;

import cn.m4399.analy.api.MobileEvent;

import java.math.BigDecimal;
import java.util.Currency;

public class GameEvent extends MobileEvent {

    private GameEvent(String name) {
        super(name);
    }

    public static GameEvent purchaseMaker(String goodsType, String goodsName, String goodsId, Integer number,
            String extra, BigDecimal money, Boolean success, Currency currency) {
        GameEvent event = new GameEvent("$Purchase");
        event.property("goods_type", goodsType)
                .property("goods_name", goodsName)
                .property("goods_id", goodsId)
                .property("number", number)
                .property("extra", extra)
                .property("money", money)
                .property("success", success)
                .property("currency", String.valueOf(currency));
        return event;
    }

    public static GameEvent rechargeMaker(String extra, BigDecimal money, Currency currency) {
        GameEvent event = new GameEvent("$Recharge");
        event.property("extra", extra)
                .property("money", money)
                .property("currency", String.valueOf(currency));
        return event;
    }
}
