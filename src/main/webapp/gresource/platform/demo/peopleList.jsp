<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">姓名 <input name="peopleName"> <button>查询</button></form>
<form action="edit" style="display:inline"><g:button type="submit" alias="peopleAdd">添加</g:button></form>
<script>var pw=<g:powers alias="peopleDel"/>;if(pw.useable)document.write('<button type="button" onclick="gDel(\'del\',\'peopleIds\')">'+pw.text+'</button>')</script>
<table class="glist" data-url="getList" data-key="peopleId" data-cols="peopleName:姓名,sexString:性别,peopleAge:年龄,peoplePhone:电话" data-ops="get:详情,edit:编辑"></table>
</body></html>
