/*
 * Supplies a list widget with a fixed set of four help rows, built once in the constructor for
 * indexes 0 to 3 and handed back by position when the list asks for them.
 */
package com.fenvonix.zuma.dialog.help;

import com.kk.entity.Entity;
import com.kk.entity.scene.Scene;
import com.fenvonix.zuma.basic.list.BaseAdapter;

import java.util.ArrayList;

public class HelpPropAdapter extends BaseAdapter {

    private int count = 0;
    private ArrayList<HelpPropItem> helpPropItems = new ArrayList<HelpPropItem>();

    public HelpPropAdapter(Scene pScene) {

        HelpPropItem firstItem = new HelpPropItem(pScene, 0);
        HelpPropItem secondItem = new HelpPropItem(pScene, 1);
        HelpPropItem thirdItem = new HelpPropItem(pScene, 2);
        HelpPropItem fourthItem = new HelpPropItem(pScene, 3);

        helpPropItems.add(firstItem);
        helpPropItems.add(secondItem);
        helpPropItems.add(thirdItem);
        helpPropItems.add(fourthItem);

        // Always 4 here, because the rows never change after construction.
        count = helpPropItems.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Entity getEntity(int position, Entity convertEntity) {
        // Ignores convertEntity and returns the stored row. A position outside 0 to 3 makes
        // ArrayList.get throw IndexOutOfBoundsException.
        Entity entity = helpPropItems.get(position);
        return entity;
    }
}
