<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="in" %>
<f:view>
<html>
<head><title>Input controls</title></head>
<body>
<h:form id="form1">
  <p><in:checkBox id="agree" checked="#{inputBean.agree}" label="I agree">
    <in:checkBoxClientEvents onChange="agreeChanged"/>
  </in:checkBox></p>
  <p><in:checkBoxList id="colors" dataSource="#{inputBean.colorItems}" value="#{inputBean.colors}" layout="horizontal">
    <in:checkBoxListClientEvents selectionChanged="#{inputBean.handler}"/>
  </in:checkBoxList></p>
  <p>Amount <in:inputDecimal id="amount" value="#{inputBean.amount}" locale="de-DE" maximumFractionDigits="2"
      minimumNumber="0" maximumNumber="10000"/></p>
  <p>Rate <in:inputPercent id="rate" value="#{inputBean.rate}" locale="en_US" maximumNumber="1"/></p>
  <p>Price <in:inputCurrency id="price" value="#{inputBean.price}" locale="en_US" currency="USD"/></p>
  <p>E-mail <in:inputEmail id="email" value="#{inputBean.email}"/></p>
  <p>Code <in:inputRegularExpression id="code" value="#{inputBean.code}" regularExpression="[A-Z]{2}[0-9]+"
      minimumLength="3" maximumLength="6"/></p>
  <h:commandButton id="submit" value="Submit"/>
</h:form>
<h:messages id="messages"/>
<pre id="state"><h:outputText value="#{inputBean.state}"/></pre>
</body>
</html>
</f:view>
