/*
 * Reads and writes each player's balance as a double under the key "<uuid>.balance" in the data
 * configuration held by the SettingsManager singleton. Each write saves the data file straight
 * after setting the value.
 */
package me.sydedex.plugin.balance;

import java.text.NumberFormat;

import me.sydedex.plugin.SettingsManager;

import org.bukkit.entity.Player;

public class BalanceUtils {

    public static double getBalance(Player p) {
        return SettingsManager.getInstance().getData().getDouble(p.getUniqueId().toString() + ".balance");
    }

    public static String getBalanceRounded(Player p) {
        double amount = getBalance(p);
        // Chooses the largest unit the balance reaches and divides by it, so 2500 gives "2.5k" and
        // 3.0E9 gives "3.0b". Values below 1000, including negatives, return the plain double
        // string, such as "999.0".
        if (amount >= 1000 && amount < 1000000) {
            return getBalance(p) / 1000 + "k";
        } else if (amount >= 1000000 && amount < 1000000000) {
            return getBalance(p) / 1000000 + "m";
        } else if (amount >= 1000000000 && amount < Double.parseDouble("1000000000000")) {
            return getBalance(p) / 1000000000 + "b";
        } else if (amount >= Double.parseDouble("1000000000000")) {
            return getBalance(p) / Double.parseDouble("1000000000000") + "t";
        } else {
            return String.valueOf(getBalance(p));
        }
    }

    public static String getBalanceFormatted(Player p) {
        return NumberFormat.getInstance().format(SettingsManager.getInstance().getData().getDouble(p.getUniqueId().toString() + ".balance"));
    }

    public static void setBalance(Player p, double amount) {
        String amountText = String.valueOf(amount).replaceAll(",", ".");
        double parsedAmount = Double.parseDouble(amountText);
        SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".balance", parsedAmount);
        SettingsManager.getInstance().saveData();
    }

    public static void resetBalance(Player p) {
        // Stores an integer 0, which getDouble reads back as 0.0.
        SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".balance", 0);
        SettingsManager.getInstance().saveData();
    }

    public static void addBalance(Player p, double amount) {
        String amountText = String.valueOf(amount).replaceAll(",", ".");
        double parsedAmount = Double.parseDouble(amountText);
        double bal = SettingsManager.getInstance().getData().getDouble(p.getUniqueId().toString() + ".balance");

        // A read-modify-write on the stored value: 100 plus 50.5 stores 150.5.
        SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".balance", bal + parsedAmount);
        SettingsManager.getInstance().saveData();
    }

    public static void removeBalance(Player p, double amount) {
        String amountText = String.valueOf(amount).replaceAll(",", ".");
        double parsedAmount = Double.parseDouble(amountText);
        double bal = SettingsManager.getInstance().getData().getDouble(p.getUniqueId().toString() + ".balance");

        // No floor is applied, so 100 minus 250 stores -150.
        SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".balance", bal - parsedAmount);
        SettingsManager.getInstance().saveData();
    }

    public static Boolean hasAmount(Player p, double amount) {
        double bal = SettingsManager.getInstance().getData().getDouble(p.getUniqueId().toString() + ".balance");
        // A balance equal to the amount counts as enough, so holding 500 and asking 500 gives
        // true.
        if (bal >= amount) {
            return true;
        } else {
            return false;
        }
    }

}
