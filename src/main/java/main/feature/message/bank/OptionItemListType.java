/*
 * TypeToken subclass that keeps the generic type List<OptionItem> at runtime, so Gson can parse
 * JSON into that list.
 */
package main.feature.message.bank;

import com.google.gson.reflect.TypeToken;

import data.model.option.entity.OptionItem;

import java.util.List;

class OptionItemListType extends TypeToken<List<OptionItem>> {}
