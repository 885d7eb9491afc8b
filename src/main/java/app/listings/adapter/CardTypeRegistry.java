/*
 * Assigns each card class an integer index, keyed by canonical class name, so RecyclerView view
 * types can be mapped back to classes.
 */
package app.listings.adapter;

import java.util.HashMap;

public class CardTypeRegistry {
    public static HashMap<String, CardTypeInfo> types = new HashMap<>();

    public static CardTypeInfo getOrCreateTypeInfo(Class type){
        if(!types.containsKey(type.getCanonicalName()))
            types.put(type.getCanonicalName(), new CardTypeInfo(type, types.size()));
        return types.get(type.getCanonicalName());
    }

    public static CardTypeInfo getTypeInfoByIndex(int index){
        // This is a linear scan that returns null when no class holds the given index.
        for(String key: types.keySet()){
            CardTypeInfo typeInfo = types.get(key);
            if(typeInfo.index == index)
                return typeInfo;
        }
        return null;
    }

    public static class CardTypeInfo{
        public Class type;
        public int index = 0;

        public CardTypeInfo(Class type, int index){
            this.type = type;
            this.index = index;
        }

        @Override
        public String toString() {
            return "type: "+type.getCanonicalName()+"\n" +
                    "index: "+index;
        }
    }
}
